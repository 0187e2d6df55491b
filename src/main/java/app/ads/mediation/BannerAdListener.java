/*
 * Forwards a banner load's outcome to the callback: failure as onAdFailed with the error's text,
 * success as onAdLoaded with the view, so downstream code receives the banner view as the loaded
 * ad. Other events are ignored.
 */
package app.ads.mediation;

import adlog.AdLog;

import androidx.fragment.app.AdCallbackAdapter;

public final class BannerAdListener extends a5.c_2 {
    public final a5.h_2 adView;
    public final AdManagerBannerAdapter adapter;
    public final String adId;
    public final AdCallbackAdapter callback;

    public BannerAdListener(AdManagerBannerAdapter adapter, String adId, AdCallbackAdapter callback, a5.h_2 adView) {
        this.adapter = adapter;
        this.adId = adId;
        this.callback = callback;
        this.adView = adView;
    }

    @Override
    public void S() {
    }

    @Override
    public void b() {
    }

    @Override
    public void c(a5.l_2 adError) {
        AdLog.Companion.log(this.adapter.tag, "startLoadingAdmobBanner50dp onAdFailedToLoad adId " + this.adId + ' ' + adError);
        // With a null callback the failure is only logged.
        if (this.callback != null) {
            this.callback.onAdFailed(adError.toString());
        }
    }

    @Override
    public void e() {
        AdLog.Companion.log(this.adapter.tag, "startLoadingAdmobBanner50dp onAdLoaded adId " + this.adId);
        if (this.callback != null) {
            this.callback.onAdLoaded(this.adView);
        }
    }

    @Override
    public void f() {
    }
}
