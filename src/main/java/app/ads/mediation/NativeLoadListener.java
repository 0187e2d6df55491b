/*
 * Passes each loaded native ad unchanged to the callback; failures go through NativeAdListener
 * instead, and with a null callback the ad is passed nowhere.
 */
package app.ads.mediation;

import androidx.fragment.app.AdCallbackAdapter;

public final class NativeLoadListener implements n5.c_2.c_3 {
    public final AdManagerBannerAdapter adapter;
    public final String adId;
    public final AdCallbackAdapter callback;

    public NativeLoadListener(AdManagerBannerAdapter adapter, String adId, AdCallbackAdapter callback) {
        this.adapter = adapter;
        this.adId = adId;
        this.callback = callback;
    }

    @Override
    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd ad) {
        if (this.callback != null) {
            this.callback.onAdLoaded(ad);
        }
    }
}
