package app.adapters

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import appinfo.AppDataUsageInfo
import appinfo.AppInfo
import appinfo.LanguageItem

// Diff of the three plain adapters: kind 0 ProgressAdapter (AppDataUsageInfo), 1 ItemAdapter
// (AppInfo), 2 LanguageAdapter (LanguageItem). Rows are the same entry when their key matches.
class ItemDiffCallback(val kind: Int) : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        0 -> (oldItem as AppDataUsageInfo).packageName == (newItem as AppDataUsageInfo).packageName
        1 -> (oldItem as AppInfo).packageName == (newItem as AppInfo).packageName
        else -> (oldItem as LanguageItem).code == (newItem as LanguageItem).code
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
