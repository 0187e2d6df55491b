package app.ads.mediation;

import adlog.AdLog;

import androidx.fragment.app.AdCallbackAdapter;

/**
 * Ad lifecycle events for native loading; only failure, click-type and close-type events reach the
 * callback.
 */
public final class NativeAdListener extends a5.c_2 {
    public final AdManagerBannerAdapter adapter;
    public final String adId;
    public final AdCallbackAdapter callback;

    public NativeAdListener(String adId, AdManagerBannerAdapter adapter, AdCallbackAdapter callback) {
        this.adId = adId;
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void S() {
    }

    @Override
    public void b() {
        if (this.callback != null) {
            // Forwarded as the callback's onAdClosed() event, the same event interstitial dismissal sends.
            this.callback.onAdClosed();
        }
    }

    @Override
    public void c(a5.l_2 adError) {
        AdLog.Companion.log(this.adapter.tag, "startLoadingAdmobNative onAdFailedToLoad adId " + this.adId + ' ' + adError);
        if (this.callback != null) {
            this.callback.onAdFailed(adError.toString());
        }
    }

    @Override
    public void d() {
        if (this.callback != null) {
            // Forwarded as the callback's onAdShowed() event, the same event an interstitial show sends.
            this.callback.onAdShowed();
        }
    }

    @Override
    public void f() {
    }
}
