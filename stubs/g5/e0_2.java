// Stand-in for the Google Mobile Ads SDK's IAdLoaderBuilder, under the obfuscated name g5.e0_2 the
// app calls.
package g5;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

import i6.q20;
import i6.rs;

/**
 * Collects the native-ad listeners and options for one ad unit id; b() builds the loader. A load
 * with an ad unit id delivers one plain test native ad, as a test device would receive; a load
 * without one answers the ad listener with a load error.
 */
public class e0_2 {
    private final String adUnitId;
    private q20 nativeAdListener;
    private o3_2 adListener;
    private rs options;

    public e0_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** forNativeAd */
    public void P3(q20 listener) throws RemoteException {
        this.nativeAdListener = listener;
    }

    /** withAdListener */
    public void y3(o3_2 listener) throws RemoteException {
        this.adListener = listener;
    }

    /** withNativeAdOptions */
    public void K1(rs options) throws RemoteException {
        this.options = options;
    }

    /** build; the loader keeps the listeners set so far. */
    public IAdLoader b() throws RemoteException {
        String unitId = adUnitId;
        q20 onLoaded = nativeAdListener;
        o3_2 listener = adListener;
        return request -> {
            Handler main = new Handler(Looper.getMainLooper());
            if (unitId == null || unitId.isEmpty()) {
                main.post(() -> {
                    if (listener != null) listener.listener.c(new a5.l_2(1, "Invalid request: the ad unit id is empty."));
                });
                return;
            }
            n5.c_2 ad = new n5.c_2("Test Ad", "This is a test ad.", "Open",
                    new NativeAd.Image(null, new ColorDrawable(0xFF9E9E9E)));
            main.post(() -> {
                if (onLoaded != null) onLoaded.listener.onNativeAdLoaded(ad);
            });
        };
    }
}
