/*
 * Moves saved state between a Bundle and a SavedStateRestarter. restoreState copies the nested
 * bundle stored under the registry key into the restarter, and it does so only once and only
 * before the owner has started. saveState merges that restored bundle with each registered
 * provider's output and writes the result back under the same key. The constructor gives the
 * registry the same restarter, so both work on one set of providers and one restored bundle.
 */
package app.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import common.ViewBindings;

import lang.Pair;

import restorer.SavedStateRestarter;

import support.ComposeHelper;

public final class SavedStateRestorer {
    public final SavedStateRestarter controller;
    public final SavedStateRegistry registry;

    public SavedStateRestorer(SavedStateRestarter restarter) {
        this.controller = restarter;
        this.registry = new SavedStateRegistry(restarter);
    }

    /**
     * Must run exactly once, and before the owner's lifecycle reaches STARTED. A second call
     * throws even when the first call found no saved state.
     */
    public final void restoreState(Bundle savedState) {
        Bundle bundle;
        SavedStateRestarter savedStateRestarter = this.controller;
        if (!savedStateRestarter.attached) {
            savedStateRestarter.attach();
        }
        LifecycleOwner owner = savedStateRestarter.owner;
        if (((LifecycleRegistry) owner.getLifecycle()).d.compareTo(Lifecycle.State.STARTED) >= 0) {
            throw new IllegalStateException(("performRestore cannot be called when owner is " + ((LifecycleRegistry) owner.getLifecycle()).d).toString());
        }
        if (!savedStateRestarter.restored) {
            bundle = null;
            // A null bundle, or one without the key, leaves the restored state null, and that
            // still counts as restored.
            if (savedState != null && savedState.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) {
                Bundle nested = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
                if (nested != null) {
                    bundle = nested;
                } else {
                    ViewBindings.missingKey("androidx.lifecycle.BundlableSavedStateRegistry.key");
                    throw null;
                }
            }

            savedStateRestarter.savedState = bundle;
            savedStateRestarter.restored = true;
            return;
        }
        throw new IllegalStateException("SavedStateRegistry was already restored.");
    }

    public final void saveState(Bundle outState) {
        // Starts from an empty bundle and copies in the restored entries first. Each provider's
        // current output is written afterwards.
        Bundle stateBundle = ViewBindings.bundleOf(Arrays.copyOf(new Pair[0], 0));
        Bundle previous = this.controller.savedState;
        if (previous != null) {
            stateBundle.putAll(previous);
        }

        // The provider map is iterated while holding the lock on the pending object.
        synchronized (this.controller.pending) {
            for (Map.Entry entry : (Set<Map.Entry>) this.controller.providers.entrySet()) {
                ComposeHelper.putBundle(stateBundle, (String) entry.getKey(), ((SavedStateProvider) entry.getValue()).saveState());
            }
        }
        // When the merged bundle has no entries, outState is left untouched.
        if (!stateBundle.isEmpty()) {
            ComposeHelper.putBundle(outState, "androidx.lifecycle.BundlableSavedStateRegistry.key", stateBundle);
        }
    }
}
