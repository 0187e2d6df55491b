// Stand-in for Firebase Analytics' FirebaseAnalytics.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Records the events and user properties it is given instead of sending them; tests can read and
 * clear them.
 */
public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private final List<LoggedEvent> loggedEvents = new CopyOnWriteArrayList<>();
    private final Map<String, String> userProperties = new LinkedHashMap<>();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /** The parameters are copied, so later changes to the bundle are not recorded. */
    public void logEvent(String name, Bundle params) {
        // Any name is kept, null included; Firebase drops invalid event names.
        loggedEvents.add(new LoggedEvent(name, params == null ? null : new Bundle(params)));
    }

    /** A null value clears the property. */
    public void setUserProperty(String name, String value) {
        synchronized (userProperties) {
            // No length check; Firebase rejects over-long property names and values.
            if (value == null) userProperties.remove(name);
            else userProperties.put(name, value);
        }
    }

    /** The events logged so far, oldest first. */
    public List<LoggedEvent> getLoggedEvents() {
        return new ArrayList<>(loggedEvents);
    }

    /** The user properties set so far. */
    public Map<String, String> getUserProperties() {
        synchronized (userProperties) {
            return new LinkedHashMap<>(userProperties);
        }
    }

    public void clearRecorded() {
        loggedEvents.clear();
        synchronized (userProperties) {
            userProperties.clear();
        }
    }

    /**
     * One logged event: its name and a copy of its parameters (null when none were given).
     */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }
}
