// Stand-in for the Google Mobile Ads SDK's main-thread handler holder, under the obfuscated name
// i6.u80 the app calls.
package i6;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler on the main thread.
 */
public class u80 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
