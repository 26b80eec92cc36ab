/*
 * A LifecycleRegistry for one view holder that follows a parent lifecycle but never rises above a
 * limit stored in state. The constructor starts the limit at INITIALIZED, catches up if the parent
 * has already moved on, and registers an observer that reapplies the parent state on every event.
 * g is the single path to setCurrentState and applies the limit. updateState moves the limit and
 * adjusts the current state to match.
 */
package app.nortevo;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class ViewHolderLifecycle extends LifecycleRegistry {
    public final Lifecycle parentLifecycle;
    public final WeakReference viewHolderRef;
    public final OwnerLifecycleObserver observer;
    public Lifecycle.State state;

    public ViewHolderLifecycle(RecyclerViewHolder viewHolder, Lifecycle parentLifecycle) {
        super(viewHolder);
        this.parentLifecycle = parentLifecycle;
        this.viewHolderRef = new WeakReference(viewHolder);
        this.observer = new OwnerLifecycleObserver(this);
        Lifecycle.State initialized = this.state = Lifecycle.State.INITIALIZED;
        LifecycleRegistry parentRegistry = (LifecycleRegistry) parentLifecycle;
        Lifecycle.State currentState = parentRegistry.getCurrentState();
        Intrinsics.checkNotNullExpressionValue(currentState, "parentLifecycle.currentState");
        // For example, if the parent is already STARTED, the limit becomes STARTED and g moves to
        // STARTED. updateState only stores the limit at this point, because this registry is still
        // INITIALIZED.
        if (currentState.compareTo(initialized) > 0) {
            Lifecycle.State currentState2 = parentRegistry.getCurrentState();
            Intrinsics.checkNotNullExpressionValue(currentState2, "parentLifecycle.currentState");
            updateState(currentState2);
            Lifecycle.State currentState3 = parentRegistry.getCurrentState();
            Intrinsics.checkNotNullExpressionValue(currentState3, "parentLifecycle.currentState");
            g(currentState3);
        }
        parentLifecycle.addObserver(this.observer);
    }

    // Never moves past the state allowed by updateState.
    // Called in place of LifecycleRegistry.setCurrentState.
    public final void g(Lifecycle.State nextState) {
        Intrinsics.checkNotNullParameter(nextState, "nextState");
        // With a limit of RESUMED and a parent at STARTED the result is STARTED, and with a limit
        // of STARTED and a parent at RESUMED it is also STARTED.
        Lifecycle.State target = nextState.compareTo(this.state) > 0 ? this.state : nextState;
        // DESTROYED is the lowest state, so the limit never holds it back, and the observer is
        // detached at the same time.
        if (nextState == Lifecycle.State.DESTROYED) {
            this.parentLifecycle.removeObserver(this.observer);
        }
        super.setCurrentState(target);
    }

    public final void updateState(final Lifecycle.State value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.state = value;
        // While this registry is INITIALIZED, only the limit is stored; the next call to g applies
        // it.
        if (this.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) > 0) {
            LifecycleRegistry parentRegistry = (LifecycleRegistry) this.parentLifecycle;
            // If the parent is at or below the new limit, the registry follows the parent.
            // Otherwise, a current state at or above the limit drops to it; for example, STARTED
            // with the limit lowered to CREATED becomes CREATED. Any other case waits for the next
            // parent event.
            if (parentRegistry.getCurrentState().compareTo(value) <= 0) {
                Lifecycle.State currentState = parentRegistry.getCurrentState();
                Intrinsics.checkNotNullExpressionValue(currentState, "parentLifecycle.currentState");
                g(currentState);
            } else if (this.getCurrentState().compareTo(value) >= 0) {
                g(value);
            }
        }
    }
}
