/*
 * Registered on each transition started by TransitionPreDrawListener.onPreDraw. When that
 * transition ends, the listener drops it from the list kept for the listener's scene root in the
 * shared map, then unregisters itself so it runs once.
 */
package transitions;

import android.view.ViewGroup;

import collection.ArrayMap;

import java.util.ArrayList;

/**
 * Purges finished transitions out of {@code runningTransitions} when they end
 */
public final class TransitionEndListener extends TransitionListenerAdapter {
    public final TransitionPreDrawListener preDrawListener;
    public final ArrayMap runningTransitions;

    public TransitionEndListener(TransitionPreDrawListener preDrawListener, ArrayMap arrayMap) {
        this.preDrawListener = preDrawListener;
        this.runningTransitions = arrayMap;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        ViewGroup viewGroup = this.preDrawListener.sceneRoot;
        ((ArrayList<?>) this.runningTransitions.get(viewGroup)).remove(transition);
        transition.removeListener(this);
    }
}
