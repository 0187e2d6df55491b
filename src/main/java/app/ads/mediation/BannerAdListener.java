package app.ads.mediation;

import adlog.AdLog;

import androidx.fragment.app.u_2;

/**
 * Reports banner load results for one ad id; load success delivers the view, not a separate ad
 * object.
 */
public final class BannerAdListener extends a5.c_2 {
    public final a5.h_2 adView;
    public final AdManagerBannerAdapter adapter;
    public final String adId;
    public final u_2 callback;

    public BannerAdListener(AdManagerBannerAdapter adapter, String adId, u_2 callback, a5.h_2 adView) {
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
        // The error text is passed to the callback as the failure message.
        AdLog.Companion.log(this.adapter.tag, "startLoadingAdmobBanner50dp onAdFailedToLoad adId " + this.adId + ' ' + adError);
        if (this.callback != null) {
            this.callback.f(adError.toString());
        }
    }

    @Override
    public void e() {
        AdLog.Companion.log(this.adapter.tag, androidx.activity.result.d_2.b("startLoadingAdmobBanner50dp onAdLoaded adId ", this.adId));
        if (this.callback != null) {
            // The banner view is the delivered ad object.
            this.callback.j(this.adView);
        }
    }

    @Override
    public void f() {
    }
}
