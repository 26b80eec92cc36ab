package app.adapters

import android.view.View
import appinfo.LanguageItem

/**
 * Row click of LanguageAdapter: moves the highlight to the tapped row and hands its item to the
 * adapter's clickHandler.
 */
class LanguageClickListener(
    private val adapter: LanguageAdapter,
    private val holder: LanguageViewHolder,
    private val item: LanguageItem
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.previousIndex = adapter.selectedIndex
        adapter.selectedIndex = holder.bindingAdapterPosition
        adapter.notifyItemChanged(adapter.previousIndex)
        adapter.notifyItemChanged(adapter.selectedIndex)
        adapter.clickHandler?.invoke(item)
    }
}
