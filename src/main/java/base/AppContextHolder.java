package base;

import android.app.Application;

/**
 * Holds the application, set once at start-up, for code that has no context of its own.
 */
public final class AppContextHolder {
    /**
     * Null until start-up sets it, and nothing in this class assigns it.
     */
    public static Application application;

    private AppContextHolder() {}
}
