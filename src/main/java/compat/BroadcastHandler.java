package compat;

/**
 * Target of a DelegatingReceiver whose type is not 0: it is told of each broadcast.
 */
public interface BroadcastHandler {
    void onBroadcast();
}
