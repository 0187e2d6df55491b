// Stand-in for the Google Mobile Ads SDK's executors, under the obfuscated name i6.q80 the app
// calls.
package i6;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The background executor: one daemon thread.
 */
public class q80 {
    public static final Executor b = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "AdsBackground");
        thread.setDaemon(true);
        return thread;
    });
}
