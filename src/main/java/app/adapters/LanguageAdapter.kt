/*
 * Lists LanguageItem entries as selectable rows, keeping them in a lazily created AsyncListDiffer
 * and highlighting the row whose adapter position equals selectedIndex. onCreateViewHolder builds
 * a LanguageBinding from the inflated row, and onBindViewHolder fills it and attaches a
 * LanguageClickListener that receives the adapter, the holder and the item.
 */
package app.adapters

import com.example.softwareupdate.databinding.LanguageBinding
import app.datausage.ui.UiCallbacks
import app.icons.ViewUtils
import app.savedstate.ListInitializer
import appinfo.LanguageItem
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

class LanguageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var previousIndex = -1
    @JvmField
    var selectedIndex = -1
    val diffCallback = ItemDiffCallback(2)
    val differ by lazy(ListInitializer(this, 16))
    var clickHandler: UiCallbacks? = null

    override fun getItemCount(): Int = (differ as AsyncListDiffer<*>).currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as LanguageViewHolder
        // Returns before touching the row when getItemOrNull yields null, leaving its old content.
        val item = ViewUtils.getItemOrNull(holder.bindingAdapterPosition, (differ as AsyncListDiffer<*>).currentList)
                as LanguageItem? ?: return
        val itemView = holder.itemView
        val context = itemView.context
        val isLastItem = holder.bindingAdapterPosition == (differ as AsyncListDiffer<*>).currentList.lastIndex
        val binding = holder.binding
        // The margin is written in both branches so a recycled holder that was once last loses the
        // extra bottom space.
        if (isLastItem) {
            binding.languagesRoot.layoutParams = (binding.languagesRoot.layoutParams as ViewGroup.MarginLayoutParams).
            apply { bottomMargin = context.resources.getDimensionPixelSize(2131099731) }
        } else {
            binding.languagesRoot.layoutParams = (binding.languagesRoot.layoutParams as ViewGroup.MarginLayoutParams).
            apply { bottomMargin = 0 }
        }
        binding.languageName.text = item.title
        binding.languageIcon.setImageResource(item.icon)

        // Both branches set text colour and background, since a recycled holder highlighted at the
        // old selected index must lose the highlight when bound to another row.
        if (holder.bindingAdapterPosition == selectedIndex) {
            binding.languageName.setTextColor(ContextCompat.getColor(context, 2131034919))
            ViewUtils.setBackgroundColor(binding.languagesRoot, 2131034890)
        } else {
            binding.languageName.setTextColor(ContextCompat.getColor(context, 2131034895))
            ViewUtils.setBackgroundColor(binding.languagesRoot, 2131034904)
        }

        // Replaced on every bind so the listener refers to this holder's current item.
        itemView.setOnClickListener(LanguageClickListener(this, holder, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val inflate = layoutInflater.inflate(2131492945, parent, false)
        // id tracks the view being sought so the exception names the first one absent; the root is
        // passed to LanguageBinding twice.
        var id = 2131296612
        val languageIcon = ViewBindings.findChildViewById<ImageFilterView>(inflate, 2131296612)
        if (languageIcon != null) {
            id = 2131296647
            val languageName = ViewBindings.findChildViewById<TextView>(inflate, 2131296647)
            if (languageName != null) {
                val layout = inflate as ConstraintLayout
                val languageBinding = LanguageBinding(layout, languageIcon, languageName, layout)
                return LanguageViewHolder(languageBinding)
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(id)))
    }
}
