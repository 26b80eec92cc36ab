/*
 * Reacts to lifecycle events in one of three ways, chosen by kind, each with its own target type.
 * Kind 0 keeps a SavedStateRestarter's active flag true between start and stop. Kind 1, on a
 * fragment's destruction, completes that fragment's back-stack entry in a FragmentNavigation. Any
 * other kind records the event's target state in a ControllerState and, when a graph is set,
 * passes it to every back-stack entry.
 */
package restorer;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import collections.CollectionUtils;

import flow.StateFlowImpl;

import fragmentnav.FragmentNavigation;

import java.util.ArrayList;

import navigation.BackStackEntry;

import navstate.ControllerState;
import navstate.EntryState;

import runtime.Intrinsics;

public final class LifecycleListener implements LifecycleEventObserver {

    /**
     * 0 drives a SavedStateRestarter, 1 a FragmentNavigation, and any other value a
     * ControllerState.
     */
    public final int kind;

    public final Object target;

    public LifecycleListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (kind) {

            case 0: {
                Lifecycle.Event onStart = Lifecycle.Event.ON_START;
                SavedStateRestarter restarter = (SavedStateRestarter)this.target;
                // Only ON_START and ON_STOP change the flag; every other event leaves it as it
                // was.
                if (event == onStart) {
                    restarter.active = true;
                }
                else if (event == Lifecycle.Event.ON_STOP) {
                    restarter.active = false;
                }
                return;
            }

            case 1: {

                // Every event except ON_DESTROY reaches the break and does nothing.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    Fragment frag = (Fragment) source;
                    FragmentNavigation navigator = (FragmentNavigation) this.target;

                    // the last entry whose id matches the fragment's tag
                    Object lastMatch = null;

                    // The whole list is scanned and each later match overwrites the earlier one.
                    // For ids a, b, a and tag a, the third entry is completed.
                    for (Object object: (Iterable) ((StateFlowImpl) navigator.getState().backStack.flow).getValue()) {
                        if (Intrinsics.areEqual(((BackStackEntry) object).id, frag.getTag())) {
                            lastMatch = object;
                        }
                    }
                    if (lastMatch != null) {
                        if (FragmentNavigation.isLoggingEnabled()) {
                            ((BackStackEntry) lastMatch).toString();
                            frag.toString();
                        }
                        // Completion happens only when an entry matched; a fragment whose tag is
                        // not in the back stack changes nothing.
                        navigator.getState().complete((BackStackEntry) lastMatch);
                        return;
                    } else {
                        return;
                    }
                }
                break;
            }

            default: {
                // The state the event leads to, for example CREATED for ON_STOP and STARTED for
                // ON_PAUSE.
                Lifecycle.State targetState = event.getTargetState();
                ControllerState controller = (ControllerState) this.target;
                controller.lifecycleState = targetState;
                // With no graph set, only the controller's own lifecycleState is recorded.
                if (controller.graph != null) {
                    for (BackStackEntry entry: (ArrayList<BackStackEntry>) CollectionUtils.toList(controller.backQueue)) {
                        entry.getClass();

                        EntryState savedNavigator = entry.entryState;
                        savedNavigator.getClass();

                        // Each entry gets the host's new state first, and updateState then applies
                        // it to that entry.
                        savedNavigator.hostLifecycleState = event.getTargetState();
                        savedNavigator.updateState();
                    }
                }
            }
        }
    }
}
