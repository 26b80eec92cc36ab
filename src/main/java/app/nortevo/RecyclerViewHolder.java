/*
 * A RecyclerView view holder that is also a LifecycleOwner. Its lifecycle is created on the first
 * bind that finds lifecycleOwner set, and it then follows the owner's lifecycle up to RESUMED.
 * getLifecycle throws until that happens. Every bind runs factory, while callbacks runs only once,
 * just after the lifecycle is created.
 */
package app.nortevo;

import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import recycling.BaseViewHolder;

public final class RecyclerViewHolder extends BaseViewHolder implements LifecycleOwner {
    public LifecycleOwner lifecycleOwner;
    public ViewHolderLifecycle lifecycle;
    public final ViewHolderBinder callbacks;
    public final KindedLambda factory;
    public Object boundItem;
    public RecyclerView recyclerView;

    public RecyclerViewHolder(View view, ViewHolderBinder callbacks, KindedLambda factory) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.callbacks = callbacks;
        this.factory = factory;
    }

    // Returns the nearest RecyclerView among the view and its ancestors.
    public static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        ViewParent parent = view.getParent();
        return parent instanceof View ? findRecyclerView((View) parent) : null;
    }

    /**
     * The first bind gives the holder a lifecycle that follows its owner's (set by the adapter),
     * then the item goes to the row's bind listener through factory.
     */
    @Override // recycling.BaseViewHolder
    public final void bind(int index, Object data) {
        this.boundItem = data;
        // If lifecycleOwner is still unset, no lifecycle is made and the check repeats on the next
        // bind. Once made, the lifecycle is never replaced.
        if (this.lifecycle == null && this.lifecycleOwner != null) {
            this.lifecycle = new ViewHolderLifecycle(this, this.lifecycleOwner.getLifecycle());
            // Setting the limit to RESUMED lets the lifecycle follow the parent all the way up.
            this.lifecycle.updateState(Lifecycle.State.RESUMED);
            this.callbacks.invoke(this, this);
        }
        this.factory.invoke(this, Integer.valueOf(index), data);
    }

    @Override // androidx.lifecycle.LifecycleOwner
    public final Lifecycle getLifecycle() {
        ViewHolderLifecycle viewHolderLifecycle = this.lifecycle;
        if (viewHolderLifecycle != null) {
            return viewHolderLifecycle;
        }
        throw new IllegalArgumentException(("LifeCycle of " + this + " accessed before attempting bind").toString());
    }
}
