package app.ads.mediation;

import androidx.fragment.app.u_2;

/**
 * Passed to the native ad loader so a loaded native ad can be routed back through the given
 * callback for this ad id.
 */
public final class NativeLoadListener implements n5.c_2.c_3 {
    public final AdManagerBannerAdapter adapter;
    public final String adId;
    public final u_2 callback;

    public NativeLoadListener(AdManagerBannerAdapter adapter, String adId, u_2 callback) {
        this.adapter = adapter;
        this.adId = adId;
        this.callback = callback;
    }
}
