/*
 * Holds what an EventForwarder shares: the current event sink, the listeners added before the real
 * sink arrives, and the current bundle handler. The container constructor fills these with default
 * placeholders and then registers a forwarder over them.
 */
package app.eventbridge;

import components.ComponentContainer;

import sinks.DefaultEventSink;

import spans.Storage;

import dispatch.Dispatcher;

import java.util.ArrayList;

public final class BridgeState {
    public volatile Object delegate;
    public final Object pending;
    public volatile Object bundleHandler;

    public BridgeState(Storage storage) {
        this.pending = storage;
    }

    public BridgeState(ComponentContainer container) {
        this.delegate = new DefaultEventSink();
        this.pending = new ArrayList();
        this.bundleHandler = new Dispatcher();
        container.register(new EventForwarder(this));
    }
}
