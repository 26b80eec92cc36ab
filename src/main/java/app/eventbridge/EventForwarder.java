/*
 * Sends listener registrations and state saves to whichever sink and bundle handler BridgeState
 * holds, and swaps both once a provider delivers a config source. Until the swap, addListener
 * records each listener in the pending list and also hands it to the default sink. onProvider
 * later moves the pending listeners into a new ListenerHub. addListener and onProvider both change
 * delegate and pending only while holding the BridgeState monitor, so a registration cannot fall
 * between the type check and the swap.
 */
package app.eventbridge;

import async.AsyncRequest;
import app.update.async.TransitionValuesMap;

import hubs.ListenerHub;
import hubs.SourceAdapter;

import config.ConfigSource;
import config.ConfigStore;

import sinks.DefaultEventSink;
import sinks.EventSink;

import bundles.BundleSaver;

import listeners.EventListener;

import providers.Provider;
import providers.ProviderCallback;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public final class EventForwarder implements EventSink, BundleSaver, ProviderCallback {
    public final BridgeState state;

    public EventForwarder(BridgeState state) {
        this.state = state;
    }

    @Override // sinks.EventSink
    public void addListener(EventListener eventListener) {
        BridgeState bridgeState = this.state;
        // The lock makes the check of the delegate's type and the append to pending one step with
        // respect to onProvider's swap.
        synchronized (bridgeState) {
            // Listeners added while the default sink is active are remembered for the real sink.
            if (((EventSink) bridgeState.delegate) instanceof DefaultEventSink) {
                ((ArrayList) bridgeState.pending).add(eventListener);
            }
            ((EventSink) bridgeState.delegate).addListener(eventListener);
        }
    }

    @Override // bundles.BundleSaver
    public void saveState(Bundle bundle) {
        ((BundleSaver) this.state.bundleHandler).saveState(bundle);
    }

    @Override // providers.ProviderCallback
    public void onProvider(Provider provider) {
        BridgeState bridgeState = this.state;
        ConfigSource configSource = (ConfigSource) provider.get();
        SourceAdapter sourceAdapter = new SourceAdapter(configSource);
        AsyncRequest asyncRequest = new AsyncRequest(8, false);
        ConfigStore configStore = (ConfigStore) configSource;
        // Registration is tried under "clx" first and falls back to "crash". If both return null,
        // nothing is swapped and the default sink stays in place.
        RuntimeHelper registration = configStore.registerListener("clx", asyncRequest);
        if ((registration == null ? configStore.registerListener("crash", asyncRequest) : registration) != null) {
            ListenerHub listenerHub = new ListenerHub(11, false);
            TransitionValuesMap transitionValuesMap = new TransitionValuesMap(sourceAdapter, TimeUnit.MILLISECONDS);
            synchronized (bridgeState) {
                Iterator it = ((ArrayList) bridgeState.pending).iterator();
                while (it.hasNext()) {
                    listenerHub.listener = (EventListener) it.next();
                }
                // The async request is pointed at the new hub and map inside the lock, together
                // with the state fields, so nothing sees one half of the swap without the other.
                asyncRequest.eventSink = listenerHub;
                asyncRequest.bundleSaver = transitionValuesMap;
                // After this, addListener calls go straight to the hub.
                bridgeState.delegate = listenerHub;
                bridgeState.bundleHandler = transitionValuesMap;
            }
        }
    }
}
