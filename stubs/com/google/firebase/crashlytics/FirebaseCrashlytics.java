// Stand-in for Firebase Crashlytics' FirebaseCrashlytics.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Records the exceptions it is given instead of sending them; tests can read and clear them.
 */
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<Throwable> recordedExceptions = new CopyOnWriteArrayList<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        if (throwable != null) recordedExceptions.add(throwable);
    }

    /** The exceptions recorded so far, oldest first. */
    public List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(recordedExceptions);
    }

    public void clearRecorded() {
        recordedExceptions.clear();
    }
}
