/*
 * A Future that can register a MultiTaskRunnable to run on a given Executor.
 */
package concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture extends Future {
    void addListener(MultiTaskRunnable listener, Executor executor);
}
