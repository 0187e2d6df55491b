// Stand-in for the Google Mobile Ads SDK's NativeAd, under the name nativead.NativeAd the app
// calls; the ad delivered is an n5.c_2.
package nativead;

import adsinternal.ImageInfo;

/**
 * A native ad's assets.
 */
public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract ImageInfo getIcon();
}
