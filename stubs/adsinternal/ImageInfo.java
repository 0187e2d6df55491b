// Stand-in for the Google Mobile Ads SDK's NativeAd.Image, under the name adsinternal.ImageInfo the
// app calls.
package adsinternal;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * One image asset of a native ad: its address, which may be null, and its drawable.
 */
public class ImageInfo {
    private final Uri uri;
    private final Drawable drawable;

    public ImageInfo(Uri uri, Drawable drawable) {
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
