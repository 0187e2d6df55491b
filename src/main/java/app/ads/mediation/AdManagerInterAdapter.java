/*
 * Loads interstitial ads for AD_ADMOB_INS entries, failing any other type at once, and shows a
 * loaded one. Load results reach the callback through InterstitialLoadCallback. showAd registers
 * an InterstitialContentCallback first, so show, click, failure and close events reach the
 * callback and the manager's event log.
 */
package app.ads.mediation;

import ads.AdConfigManager;

import android.app.Activity;

import androidx.fragment.app.AdCallbackAdapter;

import com.ad.mediation.sdk.models.AdMediationAdInfo;

public final class AdManagerInterAdapter extends AdManagerBaseLoader {
    public final String tag = "AdManagerInter";

    @Override
    public String getTag() {
        return tag;
    }

    public AdManagerInterAdapter(AdConfigManager manager) {
        super(manager);
    }

    @Override
    public void startLoading(AdMediationAdInfo adInfo, AdCallbackAdapter callback) {
        String adId = adInfo.getId();
        // An empty id only reports failure; no load starts.
        if (adId == null || adId.length() == 0) {
            if (callback != null) {
                callback.onAdFailed("adId is empty " + adId);
            }
            return;
        }
        switch (adInfo.getAdType()) {
            case AD_ADMOB_INS:
                a5.e_2.a_2 builder = new a5.e_2.a_2();
                a5.e_2 adRequest = new a5.e_2(builder);
                j5.a_2.a(manager.context, adId, adRequest, new InterstitialLoadCallback(adId, this, callback));
                break;
            default:
                if (callback != null) {
                    callback.onAdFailed("ad provider not support now " + adInfo.getAdType());
                }
        }
    }

    @Override
    public void releaseAd(Object ad) {
        j5.a_2 interstitialAd = (j5.a_2) ad;
    }

    public void showAd(Activity activity, Object ad, String adId, AdCallbackAdapter callback) {
        // ad must be the object delivered through InterstitialLoadCallback, or the cast throws
        // ClassCastException; the content callback is set before e(activity) runs.
        j5.a_2 interstitialAd = (j5.a_2) ad;
        interstitialAd.b(new InterstitialContentCallback(adId, callback, this));
        interstitialAd.e(activity);
    }
}
