package androidx.fragment.app;

import com.ad.mediation.sdk.models.AdMediationAdInfo;

/**
 * Base of every ad callback of the mediation layer; each event does nothing unless overridden.
 */
public class AdCallbackAdapter {
    /** The ad was closed by the user (an interstitial dismissed, a native ad closed). */
    public void onAdClosed() {
    }

    /** Loading or showing failed; the message tells why. */
    public void onAdFailed(String message) {
    }

    /** The ad was shown (impression). */
    public void onAdShowed() {
    }

    /** One ad source finished loading the given ad. */
    public void onAdLoaded(Object ad) {
    }

    /** The mediation layer hands a loaded ad of the given source to the waiting caller. */
    public void onAdLoaded(Object ad, AdMediationAdInfo adInfo) {
    }
}
