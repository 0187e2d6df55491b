// Stand-in for the Google Mobile Ads SDK's logger, under the obfuscated name i6.a90 the app calls.
package i6;

import android.util.Log;

/**
 * Writes SDK messages to the Android log under the tag "Ads".
 */
public class a90 {
    private static final String TAG = "Ads";

    /** debug */
    public static void b(String message) {
        Log.d(TAG, message);
    }

    /** error */
    public static void e(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    /** warning */
    public static void h(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
