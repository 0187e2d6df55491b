// Stand-in for the Google Mobile Ads SDK's native ad, under the obfuscated name n5.c_2 the app
// calls; it is the ad the app also sees as com.google.android.gms.ads.nativead.NativeAd.
package n5;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A native ad with fixed assets.
 */
public class c_2 extends NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final NativeAd.Image icon;

    public c_2(String headline, String body, String callToAction, NativeAd.Image icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getCallToAction() {
        return callToAction;
    }

    @Override
    public NativeAd.Image getIcon() {
        return icon;
    }

    /** destroy; the stand-in holds nothing to free. */
    public void a() {
    }

    /**
     * OnNativeAdLoadedListener.
     */
    public interface c_3 {
        void onNativeAdLoaded(NativeAd ad);
    }
}
