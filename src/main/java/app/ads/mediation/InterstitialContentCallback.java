/*
 * Relays events of a shown interstitial to the callback and logs click and show events with the
 * manager. A show failure is reported with a "failed to show" prefix, and closing also triggers
 * the next load.
 */
package app.ads.mediation;

import ads.AdConfigManager;

import androidx.fragment.app.AdCallbackAdapter;

public final class InterstitialContentCallback extends a5.k_2 {
    public final String adId;
    public final AdCallbackAdapter callback;
    public final AdManagerInterAdapter adapter;

    public InterstitialContentCallback(String adId, AdCallbackAdapter callback, AdManagerInterAdapter adapter) {
        this.adId = adId;
        this.callback = callback;
        this.adapter = adapter;
    }

    @Override
    public void a() {
        adapter.manager.logEvent("adm_inter_click");
    }

    @Override
    public void c(a5.a_2 error) {
        if (this.callback != null) {
            this.callback.onAdFailed("failed to show " + error);
        }
    }

    @Override
    public void d() {
        if (this.callback != null) {
            this.callback.onAdShowed();
        }
        adapter.manager.logEvent("adm_inter_show");
    }

    @Override
    public void b() {
        if (this.callback != null) {
            this.callback.onAdClosed();
        }
        // loadIfNeeded only starts a load when nothing is cached and none is running, so closing
        // refills the cache for the next show.
        adapter.loadIfNeeded();
    }
}
