/*
 * Holds what is needed to load one asset into a cache file, and hands results back through a
 * callback on an executor. The constructor stores the executor, callback, asset path and cache
 * file. It also picks one of the SdkVersionBytes arrays according to the device's API level.
 * openAssetStream opens an asset through its file descriptor. dispatchResult queues a CallbackTask
 * that carries this loader, a result code and a payload.
 */
package app.assets;

import android.content.res.AssetManager;
import android.os.Build;

import tasks.CallbackTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetFileLoader {
    public final String assetPath;
    public final File cacheFile;
    public final ResultCallback callback;
    public final byte[] digest;
    public final Executor executor;
    public boolean busy;
    public AssetEntry[] entries;
    public byte[] signature;

    public AssetFileLoader(AssetManager assetManager, Executor executor, ResultCallback resultCallback, String str, File file) {
        this.busy = false;
        this.executor = executor;
        this.callback = resultCallback;
        this.assetPath = str;
        this.cacheFile = file;
        int i = Build.VERSION.SDK_INT;
        // Example: API 29 falls in the 28–30 branch and gets SDK_28, API 33 gets SDK_31, API 24
        // and 25 share SDK_24, and levels below 24 leave digest null.
        this.digest = i >= 31 
            ? SdkVersionBytes.SDK_31
            : i == 27 
                ? SdkVersionBytes.SDK_27 
                : i == 26 
                    ? SdkVersionBytes.SDK_26 
                    : i == 24 || i == 25 
                        ? SdkVersionBytes.SDK_24 
                        : (i == 28 || i == 29 || i == 30) 
                            ? SdkVersionBytes.SDK_28 
                            : null;
    }

    public final FileInputStream openAssetStream(AssetManager assetManager, String str) throws IOException {
        try {
            // AssetManager.openFd works only on assets stored uncompressed, and it throws
            // FileNotFoundException otherwise; callers must be ready for a null stream.
            return assetManager.openFd(str).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            // The message is inspected, but a missing asset yields null either way
            return message != null && message.contains("compressed") ? null : null;
        }
    }

    public final void dispatchResult(int i, Serializable serializable) {
        // Delivery is queued rather than run inline, so the callback runs wherever the executor
        // schedules it, with the result code and payload passed along as given.
        this.executor.execute(new CallbackTask(this, i, 2, serializable));
    }
}
