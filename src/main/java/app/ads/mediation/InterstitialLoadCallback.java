/*
 * Reports one interstitial load to the callback from the requester: a failure as onAdFailed with
 * the error text, a success as the loaded ad after the manager's paid-event listener, if any, has
 * been attached.
 */
package app.ads.mediation;

import adlog.AdLog;

import androidx.fragment.app.AdCallbackAdapter;

public final class InterstitialLoadCallback extends j5.b_2 {
    public final AdManagerInterAdapter adapter;
    public final String adId;
    public final AdCallbackAdapter callback;

    public InterstitialLoadCallback(String adId, AdManagerInterAdapter adapter, AdCallbackAdapter callback) {
        this.adId = adId;
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void c(a5.l_2 error) {
        AdLog.Companion.log(this.adapter.tag, "startLoadingAdmobNative onAdFailedToLoad adId " + this.adId + ' ' + error);
        if (this.callback != null) {
            this.callback.onAdFailed(error.toString());
        }
    }

    @Override
    public void d(Object loadedAd) {
        j5.a_2 interstitialAd = (j5.a_2) loadedAd;
        AdValueListener valueListener = this.adapter.manager.adValueListener;
        // Attached before onAdLoaded, so the listener is in place before the callback can use the
        // ad.
        interstitialAd.d(valueListener == null ? null : valueListener.createPaidEventListener());
        if (this.callback != null) {
            this.callback.onAdLoaded(interstitialAd);
        }
    }
}
