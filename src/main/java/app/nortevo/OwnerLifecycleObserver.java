/*
 * Mirrors every parent lifecycle event into the ViewHolderLifecycle it wraps. Once the view
 * holder's weak reference is cleared, it unregisters itself from the parent. Otherwise it passes
 * the parent's current state to g, which caps it at the limit set by updateState.
 */
package app.nortevo;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.jvm.internal.Intrinsics;

public final class OwnerLifecycleObserver implements LifecycleObserver {
    public final ViewHolderLifecycle owner;

    public OwnerLifecycleObserver(ViewHolderLifecycle owner) {
        this.owner = owner;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public final void onAny() {
        final ViewHolderLifecycle viewHolderLifecycle = this.owner;
        Object viewHolder = viewHolderLifecycle.viewHolderRef.get();
        Lifecycle parentLifecycle = viewHolderLifecycle.parentLifecycle;
        if (viewHolder == null) {
            parentLifecycle.removeObserver(viewHolderLifecycle.observer);
            return;
        }
        Lifecycle.State currentState = ((LifecycleRegistry) parentLifecycle).getCurrentState();
        Intrinsics.checkNotNullExpressionValue(currentState, "parentLifecycle.currentState");
        viewHolderLifecycle.g(currentState);
    }
}
