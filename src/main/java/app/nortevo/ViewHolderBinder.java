/*
 * A two-argument callback that RecyclerViewHolder.bind runs once, when it creates the holder's
 * lifecycle, passing the holder as both arguments. It null-checks both arguments and returns Unit.
 */
package app.nortevo;

import kotlin.Unit;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import sources.ViewSource;

import bindings.ListBinding;

import sessions.SessionContext;

import recycling.BaseViewHolder;

public final class ViewHolderBinder extends kotlin.jvm.internal.Lambda implements Function2 {
    public final ListBinding binding;

    /**
     * Of the three arguments, only the ListBinding is kept.
     */
    public ViewHolderBinder(ListBinding listBinding, ItemDiff itemDiff, ViewSource viewSource) {
        super(2);
        this.binding = listBinding;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) obj;
        LifecycleOwner lifecycleOwner = (LifecycleOwner) obj2;
        Intrinsics.checkNotNullParameter(baseViewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        SessionContext sessionContext = this.binding.context;
        return Unit.INSTANCE;
    }
}
