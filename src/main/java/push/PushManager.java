package push;

import android.content.Context;
import android.os.Bundle;

/**
 * Push notifications; the app learns of push events through its EventListener.
 */
public final class PushManager {

    private PushManager() {}

    /**
     * Told of each push event; action is, for example, "receive" when a push arrives and "notify"
     * when its notification is shown.
     */
    public interface EventListener {
        /**
         * Implemented by the app; ReporterRegistry holds the listener that events are sent to.
         */
        void logPushEvent(Context context, String source, String action, String message, Bundle extras);
    }
}
