// Stand-in for the Google Mobile Ads SDK's OnPaidEventListener.
package com.google.android.gms.ads;

/**
 * Hears the revenue of an ad that was paid for.
 */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
