/*
 * Turns a list of drawable ids into image pages. pageBuilder's AsyncListDiffer owns that list: the
 * item count and every bind read its currentList. New pages must go through the differ, which
 * diffs on a background thread and then notifies this adapter.
 */
package app.adapters

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Onboarding pages for the ViewPager2: one full-size image per drawable id that OnBoardingFragment
 * hands to pageBuilder.
 */
class OnBoardingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val pageBuilder: Lazy<AsyncListDiffer<Int>> = lazy { AsyncListDiffer(this, PageDiff) }

    override fun getItemCount(): Int = pageBuilder.value.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val page = ImageView(parent.context)
        // ViewPager2 requires pages that fill it.
        page.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        page.scaleType = ImageView.ScaleType.CENTER_CROP
        // An anonymous holder is enough, since binding only casts itemView back to ImageView.
        return object : RecyclerView.ViewHolder(page) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as ImageView).setImageResource(pageBuilder.value.currentList[position])
    }

    private object PageDiff : DiffUtil.ItemCallback<Int>() {
        /**
         * An id is both key and content, so equal drawable ids count as the same page.
         */
        override fun areItemsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
    }
}
