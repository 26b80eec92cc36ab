package app.nortevo;

import androidx.recyclerview.widget.DiffUtil.ItemCallback;

/**
 * Connects an ItemDiff's two predicate functions to DiffUtil: itemsMatch decides identity and
 * contentsMatch decides equal content.
 */
public final class ViewHolderItemCallback extends ItemCallback {
    public final ItemDiff callbacks;

    public ViewHolderItemCallback(ItemDiff itemDiff) {
        this.callbacks = itemDiff;
    }

    @Override // recycling.DiffItemCallback
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        // The result is unboxed, so a predicate that returns null throws NullPointerException.
        return (Boolean) this.callbacks.contentsMatch.invoke(obj, obj2);
    }

    @Override // recycling.DiffItemCallback
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        return (Boolean) this.callbacks.itemsMatch.invoke(obj, obj2);
    }
}
