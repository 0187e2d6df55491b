// Stand-in for the Google Mobile Ads SDK's rewarded ad implementation, under the obfuscated name
// i6.d60 the app calls.
package i6;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import g5.e2_2;

/**
 * A rewarded ad for one ad unit id that loads itself. A load with an ad unit id delivers this ad
 * as a test ad; a load without one answers with a load error.
 */
public class d60 extends q5.b_2 {
    private final String adUnitId;

    public d60(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads; the result reaches the callback on the main thread. */
    public void b(e2_2 params, q5.c_2 callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (adUnitId == null || adUnitId.isEmpty()) {
            main.post(() -> callback.c(new a5.l_2(1, "Invalid request: the ad unit id is empty.")));
            return;
        }
        // Any non-empty id loads here; the real SDK can also fail, for example with no fill.
        main.post(() -> callback.d(this));
    }
}
