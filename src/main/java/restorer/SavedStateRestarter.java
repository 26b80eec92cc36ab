/*
 * Holds saved-state bookkeeping for a SavedStateRegistryOwner: a registry to attach, a pending
 * map, a providers map, a saved Bundle and three flags. attach must be called exactly once, while
 * the owner's lifecycle is still INITIALIZED. It calls the registry's onAttach and adds a kind 0
 * LifecycleListener that sets active to false on stop and back to true on start.
 */
package restorer;

import app.savedstate.ListInitializer;
import app.savedstate.SavedStateRegistryOwner;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import containers.IterableMap;

import java.util.LinkedHashMap;

public final class SavedStateRestarter {
    public final SavedStateRegistryOwner owner;
    public final ListInitializer registry;
    public final IterableMap pending;
    public final LinkedHashMap providers;
    public Bundle savedState;
    /**
     * Starts true, and LifecycleListener kind 0 flips it on each stop and start.
     */
    public boolean active;
    /**
     * Set only at the end of a successful attach, and used to reject a second call.
     */
    public boolean attached;
    public boolean restored;

    public SavedStateRestarter(SavedStateRegistryOwner owner, ListInitializer registry) {
        super();
        this.owner = owner;
        this.registry = registry;
        this.pending = new IterableMap();
        this.providers = new LinkedHashMap();
        this.active = true;
    }

    public final void attach() {
        LifecycleOwner owner = this.owner;
        Lifecycle.State initialState = Lifecycle.State.INITIALIZED;
        // The Lifecycle.State held in the registry's d field must still be INITIALIZED, or attach
        // throws.
        Lifecycle.State targetState = ((LifecycleRegistry)owner.getLifecycle()).d;
        if (targetState != initialState) {
            throw new IllegalStateException("Restarter must be created only during owner\'s initialization stage");
        }
        if (this.attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        // The observer is added and attached is set only after onAttach returns, so if onAttach
        // throws, attached stays false.
        this.registry.onAttach();
        owner.getLifecycle().addObserver(new LifecycleListener(this, 0));
        this.attached = true;

    }
}
