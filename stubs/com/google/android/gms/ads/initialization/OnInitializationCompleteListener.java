// Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener.
package com.google.android.gms.ads.initialization;

/**
 * Hears that SDK start-up finished.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
