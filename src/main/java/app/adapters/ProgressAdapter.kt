/*
 * Shows per-app data usage as rows with a progress bar scaled against maxProgress, keeping
 * AppDataUsageInfo items in a lazily built AsyncListDiffer that listDiffer exposes.
 * onCreateViewHolder checks the four required child views and wraps them in a ProgressBinding.
 * onBindViewHolder sets the bar, the name, the icon and the formatted total, then gives the whole
 * row a DebouncedClickListener.
 */
package app.adapters

import com.example.softwareupdate.databinding.ProgressBinding
import app.datausage.ui.DeferredAction
import app.datausage.ui.UiCallbacks
import app.effects.ViewEffects
import app.icons.DebouncedClickListener
import app.icons.ViewUtils
import app.imageloading.ComposeHelper
import app.savedstate.ListInitializer
import appinfo.AppDataUsageInfo
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import kotlin.jvm.internal.Ref

/**
 * maxProgress is in the same unit as the item's byte counters, since both are divided by 1024 the
 * same way, and it sets the bar's maximum on every row.
 */
class ProgressAdapter(private val maxProgress: Long) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val diffCallback = ItemDiffCallback(0)
    private val differ by lazy(ListInitializer(this, 14))
    // The differ, for the list collector (Java) that submits each loaded list.
    val listDiffer: Any? get() = differ
    @JvmField
    var clickHandler: UiCallbacks? = null

    override fun getItemCount(): Int = (differ as AsyncListDiffer<*>).currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ProgressViewHolder
        // Unlike the other adapters, this reads the item by the position argument; a null result
        // ends the bind with the row unchanged.
        val item = ViewUtils.getItemOrNull(position, (differ as AsyncListDiffer<*>).currentList)
                as AppDataUsageInfo? ?: return
        val isLastItem = position == (differ as AsyncListDiffer<*>).currentList.lastIndex
        val itemView = holder.itemView; val binding = holder.binding
        // The other rows get a margin of 0 so a recycled holder that was once last drops the extra
        // space.
        if (isLastItem) {
            val margin = itemView.context.resources.getDimensionPixelSize(2131099731)
            binding.root.layoutParams = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).
            apply { bottomMargin = margin }
        } else {
            binding.root.layoutParams = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).
            apply { bottomMargin = 0 }
        }
        // Long values are narrowed with toInt, which keeps only the low 32 bits, for both max and
        // progress.
        // Both are counted in KB first, so totals up to 2 TB still fit in an Int.
        binding.progressBar.max = (maxProgress / 1024).toInt()
        val totalBytes = item.receivedBytes + item.sentBytes
        // With maxProgress 10485760 the bar max is 10240; an item with 3145728 received and
        // 1048576 sent totals 4194304 bytes, giving progress 4096, four tenths of the bar. Integer
        // division drops remainders, so a total under 1024 bytes shows as 0.
        binding.progressBar.progress = (totalBytes / 1024).toInt()
        binding.appName.text = item.appName
        ComposeHelper.setIcon(binding.appIcon, item.icon)
        // The label shows the full byte total, not the KB figure used for the bar.
        val formattedSize = ViewUtils.formatFileSize(totalBytes)
        binding.dataUsage.text = formattedSize
        val action = DeferredAction(3, this, item)
        // clickable widget types get the shared click effect before the debounced listener
        if (itemView is MaterialButton || itemView is AppCompatButton || itemView is ImageButton ||
                itemView is TextView || itemView is MaterialCardView || itemView is ImageView) {
            ViewEffects.addClickEffect(itemView)
        }
        // A new listener with its own LongRef is set on each bind, replacing the previous one on
        // this recycled row.
        itemView.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, action))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val inflate = layoutInflater.inflate(2131492940, parent, false)
        // id follows each lookup so the exception reports the first missing child; the progress
        // bar is looked up before the root is cast.
        var id = 2131296373
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(inflate, 2131296373)
        if (progressBar != null) {
            val layout = inflate as ConstraintLayout
            id = 2131296600
            val appIcon = ViewBindings.findChildViewById<AppCompatImageView>(inflate, 2131296600)
            if (appIcon != null) {
                id = 2131296964
                val appName = ViewBindings.findChildViewById<TextView>(inflate, 2131296964)
                if (appName != null) {
                    id = 2131297003
                    val dataUsage = ViewBindings.findChildViewById<TextView>(inflate, 2131297003)
                    if (dataUsage != null) {
                        val progressBinding = ProgressBinding(layout, progressBar, appIcon, appName, dataUsage)
                        return ProgressViewHolder(progressBinding)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(id)))
    }
}
