// Stand-in for the Google Mobile Ads SDK's NativeAdView.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The layout a native ad is shown in; it knows which of its views show which asset.
 */
public class NativeAdView extends FrameLayout {
    private View callToActionView;
    private View headlineView;
    private View bodyView;
    private View iconView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        this.callToActionView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View view) {
        this.headlineView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View view) {
        this.bodyView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View view) {
        this.iconView = view;
    }

    /** Registers the ad; a click on the call-to-action view is logged. */
    public void setNativeAd(NativeAd ad) {
        // Only call-to-action clicks are logged; the SDK also tracks impressions and clicks.
        if (callToActionView != null) {
            callToActionView.setOnClickListener(v -> Log.d("Ads", "Native ad clicked: " + ad.getHeadline()));
        }
    }
}
