/*
 * Starts a pending transition on its scene root at the first pre-draw after it was scheduled.
 * onPreDraw unregisters itself, consumes the root's entry in TransitionManager.sPendingTransitions
 * and records the transition as running with an end listener. It then captures end values and
 * pairs start and end values by the transition's match order. Animators still running on the same
 * window are cancelled where this transition changes their values, and the new animators are
 * created and then run or prepared for seeking. onViewDetachedFromWindow does the same
 * unregistering and pending cleanup when the root leaves its window first. Both paths rely on
 * sceneRoot and transition being set beforehand.
 */
package transitions;

import android.animation.Animator;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import app.update.async.TransitionValuesMap;

import collection.ArrayMap;
import collection.LongSparseArray;
import collection.SimpleArrayMap;

import java.util.ArrayList;

/**
 * Listener for capturing the final values of the pending transition and starting the
 * transition once those values are successfully captured.
 */
public final class TransitionPreDrawListener implements ViewTreeObserver.OnPreDrawListener,
        View.OnAttachStateChangeListener {

    /**
     * Shared by both callbacks and dereferenced without a null check, so it must be set before
     * either listener is registered.
     */
    public ViewGroup sceneRoot;
    public Transition transition;

    @Override
    public boolean onPreDraw() {
        // Both registrations are removed first, so this listener handles at most one pre-draw and
        // a later detach finds nothing to repeat.
        this.sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        this.sceneRoot.removeOnAttachStateChangeListener(this);
        // A missing pending entry means the detach path or another listener already consumed it,
        // so nothing starts. Returning true lets the frame draw.
        if (!TransitionManager.sPendingTransitions.remove(this.sceneRoot)) {
            return true;
        }
        ArrayMap<ViewGroup, ArrayList<Transition>> runningTransitions = TransitionManager.getRunningTransitions();
        ArrayList<Transition> currentTransitions = runningTransitions.get(this.sceneRoot);
        ArrayList<Transition> previousRunningTransitions = null;
        if (currentTransitions == null) {
            currentTransitions = new ArrayList<Transition>();
            runningTransitions.put(this.sceneRoot, currentTransitions);
        } else if (currentTransitions.size() > 0) {
            // The snapshot is taken before this transition is added, so the resume loop below
            // touches only the older transitions on this root.
            previousRunningTransitions = new ArrayList<>(currentTransitions);
        }
        currentTransitions.add(this.transition);
        // The end listener removes this transition from the same list once it finishes.
        this.transition.addListener(
                new TransitionEndListener(this, runningTransitions));

        // End values are captured before older transitions on this root are resumed.
        this.transition.captureValues(this.sceneRoot, false);
        if (previousRunningTransitions != null) {
            for (Transition runningTransition : previousRunningTransitions) {
                runningTransition.resume(this.sceneRoot);
            }
        }
        // Parallel lists: index i of startValuesList pairs with index i of endValuesList, and null
        // marks a side the view lacks.
        this.transition.startValuesList = new ArrayList<TransitionValues>();
        this.transition.endValuesList = new ArrayList<TransitionValues>();
        TransitionValuesMap startValues = this.transition.startValues;
        TransitionValuesMap endValues = this.transition.endValues;
        // Copies, so removing matched entries leaves the transition's own maps intact for
        // createAnimators below.
        ArrayMap<View, TransitionValues> startViewValues =
                new ArrayMap<>(startValues.viewValues);
        ArrayMap<View, TransitionValues> endViewValues =
                new ArrayMap<>(endValues.viewValues);
        // Each pass removes the views it matches from the copies. Later passes look views up in
        // those copies, get null for views already paired, and skip them.
        for (int i = 0; i < this.transition.matchOrder.length; i++) {
            switch (this.transition.matchOrder[i]) {
                case 1:
                    // Match by view instance
                    for (int j = startViewValues.size - 1; j >= 0; j--) {
                        View startView = startViewValues.keyAt(j);
                        if (startView != null && this.transition.isValidTarget(startView)) {
                            TransitionValues endValue = endViewValues.remove(startView);
                            if (endValue != null && this.transition.isValidTarget(endValue.view)) {
                                TransitionValues startValue = startViewValues.removeAt(j);
                                this.transition.startValuesList.add(startValue);
                                this.transition.endValuesList.add(endValue);
                            }
                        }
                    }
                    break;
                case 2:
                    // Match by name
                    ArrayMap<String, View> startNames =
                            startValues.nameValues;
                    ArrayMap<String, View> endNames =
                            endValues.nameValues;
                    for (int j = 0; j < startNames.size; j++) {
                        View startView = startNames.valueAt(j);
                        if (startView != null && this.transition.isValidTarget(startView)) {
                            String name = startNames.keyAt(j);
                            // The end view is found by equal name, and the pair is used only if
                            // both views still have values in the copies.
                            View endView = endNames.get(name);
                            if (endView != null && this.transition.isValidTarget(endView)) {
                                TransitionValues startValue = startViewValues.get(startView);
                                TransitionValues endValue = endViewValues.get(endView);
                                if (startValue != null && endValue != null) {
                                    this.transition.startValuesList.add(startValue);
                                    this.transition.endValuesList.add(endValue);
                                    startViewValues.remove(startView);
                                    endViewValues.remove(endView);
                                }
                            }
                        }
                    }
                    break;
                case 3:
                    // Match by view id
                    SparseArray<View> startIds =
                            startValues.idValues;
                    SparseArray<View> endIds =
                            endValues.idValues;
                    for (int j = 0; j < startIds.size(); j++) {
                        View startView = startIds.valueAt(j);
                        if (startView != null && this.transition.isValidTarget(startView)) {
                            // Same scheme as name matching, keyed by int view id.
                            View endView = endIds.get(startIds.keyAt(j));
                            if (endView != null && this.transition.isValidTarget(endView)) {
                                TransitionValues startValue = startViewValues.get(startView);
                                TransitionValues endValue = endViewValues.get(endView);
                                if (startValue != null && endValue != null) {
                                    this.transition.startValuesList.add(startValue);
                                    this.transition.endValuesList.add(endValue);
                                    startViewValues.remove(startView);
                                    endViewValues.remove(endView);
                                }
                            }
                        }
                    }
                    break;
                case 4:
                    // Match by item id
                    LongSparseArray<View> startItemIds =
                            startValues.itemIdValues;
                    LongSparseArray<View> endItemIds =
                            endValues.itemIdValues;
                    for (int j = 0; j < startItemIds.size(); j++) {
                        View startView = startItemIds.valueAt(j);
                        if (startView != null && this.transition.isValidTarget(startView)) {
                            // Same scheme again, keyed by long item id.
                            long id = startItemIds.keyAt(j);
                            View endView = endItemIds.get(id);
                            if (endView != null && this.transition.isValidTarget(endView)) {
                                TransitionValues startValue = startViewValues.get(startView);
                                TransitionValues endValue = endViewValues.get(endView);
                                if (startValue != null && endValue != null) {
                                    this.transition.startValuesList.add(startValue);
                                    this.transition.endValuesList.add(endValue);
                                    startViewValues.remove(startView);
                                    endViewValues.remove(endView);
                                }
                            }
                        }
                    }
                    break;
            }
        }
        // Views left unmatched are treated as disappearing (for startValues) or appearing (for
        // endValues).
        for (int i = 0; i < startViewValues.size; ++i) {
            TransitionValues startValue = startViewValues.valueAt(i);
            if (this.transition.isValidTarget(startValue.view)) {
                this.transition.startValuesList.add(startValue);
                this.transition.endValuesList.add(null);
            }
        }
        for (int i = 0; i < endViewValues.size; ++i) {
            TransitionValues endValue = endViewValues.valueAt(i);
            if (transition.isValidTarget(endValue.view)) {
                this.transition.endValuesList.add(endValue);
                this.transition.startValuesList.add(null);
            }
        }
        // A static map shared by all transitions, so it can hold animators from other transitions
        // and windows.
        SimpleArrayMap<Animator, AnimationInfo> runningAnimators = Transition.getRunningAnimators();
        int numOldAnims = runningAnimators.size;
        WindowId windowId = this.sceneRoot.getWindowId();
        // Runs backwards because entries may be removed during the loop.
        for (int i = numOldAnims - 1; i >= 0; i--) {
            Animator anim = runningAnimators.keyAt(i);
            if (anim != null) {
                AnimationInfo oldInfo = runningAnimators.get(anim);
                // Only animators whose recorded window matches this root's window are considered.
                if (oldInfo != null && oldInfo.view != null && windowId.equals(oldInfo.windowId)) {
                    TransitionValues oldValues = oldInfo.values;
                    View oldView = oldInfo.view;
                    TransitionValues currentStart = this.transition.getTransitionValues(oldView, true);
                    // When this transition has neither start nor matched values for the old view,
                    // the raw end map is tried before giving up.
                    TransitionValues currentEnd = this.transition.getMatchedTransitionValues(oldView, true);
                    if (currentStart == null && currentEnd == null) {
                        currentEnd = this.transition.endValues.viewValues.get(oldView);
                    }
                    // Cancels only when this transition knows the view and the old transition
                    // reports a change between its recorded values and the new end values.
                    boolean cancel = (currentStart != null || currentEnd != null)
                            && oldInfo.transition.isTransitionRequired(oldValues, currentEnd);
                    if (cancel) {
                        Transition oldTransition = oldInfo.transition;
                        // With a replay controller the animator is removed at once; CANCEL is sent
                        // when its transition's last animator goes, followed by END once if
                        // ended was still false.
                        if (oldTransition.getRootTransition().replayController != null) {
                            // Seeking case: cancel the animator and notify once none are left.
                            anim.cancel();
                            oldTransition.currentAnimators.remove(anim);
                            runningAnimators.remove(anim);
                            ArrayList<Animator> currentAnimators = oldTransition.currentAnimators;
                            if (currentAnimators.size() == 0) {
                                oldTransition.notifyState(oldTransition, TransitionState.CANCEL, false);
                                if (!oldTransition.ended) {
                                    oldTransition.ended = true;
                                    oldTransition.notifyState(oldTransition, TransitionState.END, false);
                                }
                            }
                        } else if (anim.isRunning() || anim.isStarted()) {
                            anim.cancel();
                        } else {
                            runningAnimators.remove(anim);
                        }
                    }
                }
            }
        }
        // Create the animators from the captured values
        this.transition.createAnimators(this.sceneRoot, this.transition.startValues,
                this.transition.endValues, this.transition.startValuesList, this.transition.endValuesList);
        // Below API 34 with a replay controller set, neither branch runs, and the animators are
        // created but not started here.
        if (this.transition.replayController == null) {
            // No seeking: run the animators right away.
            this.transition.runAnimators();
        } else if (Build.VERSION.SDK_INT >= 34) {
            // Seeking: start, then reset the frame time and mark the controller pending.
            this.transition.start();
            ReplayController replay = this.transition.replayController;
            // A lastFrameTime of 0 gives 1, and any other value gives 0. The result goes to
            // setFrameTime along with the previous frame and then becomes the new frame.
            long frameTime = replay.vsyncTimer.lastFrameTime == 0L ? 1L : 0L;
            replay.vsyncTimer.setFrameTime(frameTime, replay.frame);
            replay.frame = frameTime;
            this.transition.replayController.pending = true;
        }
        // Always lets the current frame draw.
        return true;
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // The root detached before the pre-draw ran: unregister, drop the pending entry so a later
        // onPreDraw returns early, resume what runs on this root, and end this transition.
        this.sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        this.sceneRoot.removeOnAttachStateChangeListener(this);
        TransitionManager.sPendingTransitions.remove(this.sceneRoot);
        ArrayList<Transition> runningTransitions =
                TransitionManager.getRunningTransitions().get(this.sceneRoot);
        // Older transitions on this root are resumed even though this one never starts; this
        // matches the resume step in onPreDraw.
        if (runningTransitions != null && runningTransitions.size() > 0) {
            for (Transition runningTransition : runningTransitions) {
                runningTransition.resume(this.sceneRoot);
            }
        }
        this.transition.endTransition(true);
    }

    @Override
    public void onViewAttachedToWindow(View view) {}
}
