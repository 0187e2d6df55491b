// Stand-in for the Google Mobile Ads SDK's InitializationStatus.
package com.google.android.gms.ads.initialization;

/**
 * The result of SDK start-up; the stand-in has no adapters to report on.
 */
public interface InitializationStatus {
}
