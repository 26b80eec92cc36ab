/*
 * Shows AppInfo entries as detail rows in a RecyclerView, keeping them in an AsyncListDiffer that
 * is built lazily and read on every count and bind. onCreateViewHolder inflates a row, checks each
 * required child view and wraps the found views in a DetailBinding inside an ItemViewHolder.
 * onBindViewHolder then fills that binding from the item at the holder's adapter position. The two
 * constructor flags apply the same way to every row and decide whether the action button is
 * restyled and whether it is shown.
 */
package app.adapters

import com.example.softwareupdate.databinding.DetailBinding
import app.datausage.ui.DeferredAction
import app.datausage.ui.UiCallbacks
import app.effects.ViewEffects
import app.icons.DebouncedClickListener
import app.icons.ViewUtils
import app.imageloading.ComposeHelper
import app.savedstate.ListInitializer
import app.text.StringHelper
import appinfo.AppInfo
import dates.DateFormatter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.divider.MaterialDivider
import kotlin.jvm.internal.Ref

class ItemAdapter(
        private val isSelectionMode: Boolean, private val isLocked: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val diffCallback = ItemDiffCallback(1)
    /**
     * Created on first access by ListInitializer with this adapter and 15; the cast fixes the
     * delegate's type as AsyncListDiffer<AppInfo>.
     */
    val differ: AsyncListDiffer<AppInfo> by lazy(ListInitializer(this, 15) as () -> AsyncListDiffer<AppInfo>)
    @JvmField
    var clickHandler: UiCallbacks? = null

    override fun getItemCount(): Int = (differ as AsyncListDiffer<*>).currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemViewHolder
        // Reads by bindingAdapterPosition rather than the position argument; when getItemOrNull
        // yields null the method returns before touching any view, so the row keeps what it showed
        // before.
        val item = ViewUtils.getItemOrNull(holder.bindingAdapterPosition, (differ as AsyncListDiffer<*>).currentList)
                as AppInfo? ?: return
        val context = holder.itemView.context
        val isLastItem = holder.bindingAdapterPosition == (differ as AsyncListDiffer<*>).currentList.lastIndex
        val binding = holder.binding
        // Both branches write the margin because holders are recycled: with 5 items only index 4
        // equals lastIndex and gets the extra bottom space, and a holder that was last and is
        // reused at index 1 must go back to 0. The cast relies on the row having been inflated
        // against its parent, which supplies the layout params.
        if (isLastItem) {
            binding.main.layoutParams = (binding.main.layoutParams as ViewGroup.MarginLayoutParams).
            apply { bottomMargin = context.resources.getDimensionPixelSize(2131099731) }
        } else {
            binding.main.layoutParams = (binding.main.layoutParams as ViewGroup.MarginLayoutParams).
            apply { bottomMargin = 0 }
        }
        // isLocked is fixed for the adapter, so every row is styled alike; when it is true the
        // button keeps the text and background from the layout.
        if (!isLocked) {
            binding.actionButton.text = context.getString(2131886429)
            ViewUtils.setBackgroundColor(binding.actionButton, 2131034900)
        }
        // A TextView must be selected for marquee ellipsizing to scroll, if the layout uses it.
        binding.versionName.isSelected = true
        binding.versionName.text = item.versionName
        binding.appName.isSelected = true
        binding.appName.text = item.appName
        ComposeHelper.setIcon(binding.appIcon, item.icon)
        val formatSize = StringHelper.concat("", item.size)
        binding.appSize.text = formatSize
        binding.installDate.isSelected = true
        binding.installDate.text = DateFormatter.format("dd MMM yyyy", item.installDate)
        binding.packageName.text = item.packageName
        val button = binding.actionButton
        // The button is hidden only in selection mode on an unlocked adapter; with isSelectionMode
        // and isLocked both true it stays visible and clickable.
        if (isSelectionMode && !isLocked) ViewUtils.hide(button) else {
            ViewUtils.show(button)
            val action = DeferredAction(4, this, item)
            ViewEffects.addClickEffect(button)
            // A new listener with a fresh LongRef replaces the previous one on every bind, so a
            // click acts on the AppInfo bound now.
            button.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, action))
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val inflate = layoutInflater.inflate(2131492944, parent, false)
        // id always holds the resource being looked up, so when a lookup fails the exception names
        // the first missing child.
        var id = 2131296370
        val appName = ViewBindings.findChildViewById<TextView>(inflate, 2131296370)
        if (appName != null) {
            id = 2131296437
            val actionButton = ViewBindings.findChildViewById<TextView>(inflate, 2131296437)
            if (actionButton != null) {
                id = 2131296518
                // The dividers and some text views are only checked for presence and are not
                // passed to DetailBinding.
                if (ViewBindings.findChildViewById<MaterialDivider>(inflate, 2131296518) != null) {
                    id = 2131296519
                    if (ViewBindings.findChildViewById<MaterialDivider>(inflate, 2131296519) != null) {
                        id = 2131296600
                        val appIcon = ViewBindings.findChildViewById<ImageFilterView>(inflate, 2131296600)
                        if (appIcon != null) {
                            id = 2131296631
                            val appSize = ViewBindings.findChildViewById<TextView>(inflate, 2131296631)
                            if (appSize != null) {
                                id = 2131296632
                                if (ViewBindings.findChildViewById<TextView>(inflate, 2131296632) != null) {
                                    val layout = inflate as ConstraintLayout
                                    id = 2131296785
                                    val versionName = ViewBindings.findChildViewById<TextView>(inflate, 2131296785)
                                    if (versionName != null) {
                                        id = 2131296878
                                        val packageName = ViewBindings.findChildViewById<TextView>(inflate, 2131296878)
                                        if (packageName != null) {
                                            id = 2131296879
                                            if (ViewBindings.findChildViewById<TextView>(inflate, 2131296879) != null) {
                                                id = 2131297004
                                                val installDate = ViewBindings.findChildViewById<TextView>(inflate, 2131297004)
                                                if (installDate != null) {
                                                    id = 2131297006
                                                    if (ViewBindings.findChildViewById<TextView>(inflate, 2131297006) != null) {
                                                        // The root layout is passed twice, as the first and
                                                        // sixth argument.
                                                        val detailBinding = DetailBinding(layout, appName, actionButton,
                                                                appIcon, appSize, layout, versionName, packageName,
                                                                installDate)
                                                        return ItemViewHolder(detailBinding)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(id)))
    }
}
