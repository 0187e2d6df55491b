// Stand-in for the Adjust SDK's Adjust entry point; inert (no network).
package com.adjust.sdk;

/**
 * Remembers the config it was started with; resume and pause do nothing.
 */
public class Adjust {
    private static AdjustConfig config;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void onResume() {
    }

    public static void onPause() {
    }
}
