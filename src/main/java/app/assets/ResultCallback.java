/*
 * Receives a loader's integer result code and its serializable payload.
 */
package app.assets;

import java.io.Serializable;

public interface ResultCallback {
    void onResult(int resultCode, Serializable data);
}
