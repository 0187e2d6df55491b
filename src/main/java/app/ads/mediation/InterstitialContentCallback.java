package app.ads.mediation;

import adcore.AdConfigManager;

import adlog.AdAppHolder;

import androidx.fragment.app.u_2;

/**
 * Show-time events of one interstitial; dismissal also triggers preloading of the next ad.
 */
public final class InterstitialContentCallback extends a5.k_2 {
    public final String adId;
    public final u_2 callback;
    public final AdManagerInterAdapter adapter;

    public InterstitialContentCallback(String adId, u_2 callback, AdManagerInterAdapter adapter) {
        this.adId = adId;
        this.callback = callback;
        this.adapter = adapter;
    }

    @Override
    public void a() {
        // Logged on click events only.
        AdConfigManager.logEvent(adapter.manager, "adm_inter_click", null, 2);
    }

    @Override
    public void c(a5.a_2 error) {
        String failedAdId = "failed reward " + this.adId;
        AdAppHolder holder = AdAppHolder.INSTANCE;
        if (this.callback != null) {
            this.callback.f("failed to show " + error);
        }
    }

    @Override
    public void d() {
        String shownAdId = "reward " + this.adId;
        AdAppHolder holder = AdAppHolder.INSTANCE;
        if (this.callback != null) {
            this.callback.h();
        }
        AdConfigManager.logEvent(adapter.manager, "adm_inter_show", null, 2);
    }

    @Override
    public void b() {
        if (this.callback != null) {
            this.callback.e();
        }
        // Refills the cache after the ad is closed; does nothing if an ad is cached or a load is
        // running.
        adapter.loadIfNeeded();
    }
}
