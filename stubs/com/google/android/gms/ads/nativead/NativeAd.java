// Stand-in for the Google Mobile Ads SDK's NativeAd (and its Image); the ad delivered is an n5.c_2.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * A native ad's assets.
 */
public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    /**
     * One image asset of a native ad: its address, which may be null, and its drawable.
     */
    public static class Image {
        private final Uri uri;
        private final Drawable drawable;

        /**
         * Buildable here; the SDK's Image is abstract.
         */
        public Image(Uri uri, Drawable drawable) {
            this.uri = uri;
            this.drawable = drawable;
        }

        public Uri getUri() {
            return uri;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
