package base;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The shared background executor: one daemon thread that runs tasks in submission order.
 */
public final class ExecutorHolder {
    public static final Executor executor =
            Executors.newSingleThreadExecutor(
                    runnable -> {
                        // A daemon thread never keeps the JVM from exiting. With one thread, a
                        // slow task delays every later one.
                        Thread thread = new Thread(runnable, "app-background");
                        thread.setDaemon(true);
                        return thread;
                    });

    private ExecutorHolder() {}
}
