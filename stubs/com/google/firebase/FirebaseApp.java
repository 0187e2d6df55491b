// Stand-in for Firebase's FirebaseApp.
package com.google.firebase;

import android.content.Context;

/**
 * The default Firebase app, remembered from the last initializeApp call.
 */
public class FirebaseApp {
    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Returns the default app; the same app for the same application context, a new one when the
     * application context changed.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Replaced per context; Firebase keeps its first default app.
        if (defaultApp == null || defaultApp.applicationContext != applicationContext) {
            defaultApp = new FirebaseApp(applicationContext);
        }
        return defaultApp;
    }
}
