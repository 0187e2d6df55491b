// Stand-in for the Google Mobile Ads SDK's InterstitialAd, under the obfuscated name j5.a_2 the app
// calls.
package j5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * An interstitial test ad. Showing it opens and closes it at once; an ad shows only once.
 */
public class a_2 {
    private a5.k_2 contentCallback;
    private OnPaidEventListener paidEventListener;
    private boolean shown;

    private a_2() {
    }

    /**
     * load: a load with an ad unit id delivers a test ad; a load without one answers with a load
     * error. The result reaches the callback on the main thread.
     */
    public static void a(Context context, String adUnitId, a5.e_2 request, b_2 callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (adUnitId == null || adUnitId.isEmpty()) {
            main.post(() -> callback.c(new a5.l_2(1, "Invalid request: the ad unit id is empty.")));
            return;
        }
        a_2 ad = new a_2();
        // Any non-empty id loads here; the real SDK can also fail, for example with no fill.
        main.post(() -> callback.d(ad));
    }

    /** setFullScreenContentCallback */
    public void b(a5.k_2 callback) {
        this.contentCallback = callback;
    }

    /** setOnPaidEventListener */
    public void d(OnPaidEventListener listener) {
        this.paidEventListener = listener;
    }

    /** show; the events reach the content callback on the main thread. */
    public void e(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        a5.k_2 callback = contentCallback;
        if (shown) {
            main.post(() -> {
                if (callback != null) callback.c(new a5.a_2(1, "The ad has already been shown."));
            });
            return;
        }
        shown = true;
        OnPaidEventListener paid = paidEventListener;
        main.post(() -> {
            if (callback != null) callback.d();
            // A test ad earns nothing: value 0, precision 0 (unknown).
            if (paid != null) paid.onPaidEvent(new AdValue(0, "USD", 0L));
        });
        // Dismissal follows at once here; a real interstitial stays open until the user closes it.
        main.post(() -> {
            if (callback != null) callback.b();
        });
    }
}
