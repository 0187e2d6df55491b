// Stand-in for the Google Mobile Ads SDK's Preconditions, under the obfuscated name z5.m_2 the app
// calls.
package z5;

import android.os.Looper;

/**
 * Argument and thread checks.
 */
public class m_2 {
    /** checkNotNull */
    public static <T> T i(T reference, String message) {
        if (reference == null) throw new NullPointerException(message);
        return reference;
    }

    /** checkMainThread */
    public static void d(String message) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) throw new IllegalStateException(message);
    }
}
