/*
 * Creates threads that all share one fixed name and one daemon flag, both set when the factory is
 * built, so its threads cannot be told apart by name.
 */
package app.threads;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory
implements ThreadFactory {
    public final boolean daemon;
    public final String name;

    public NamedThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        String name = this.name;
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(this.daemon);
        return thread;
    }
}
