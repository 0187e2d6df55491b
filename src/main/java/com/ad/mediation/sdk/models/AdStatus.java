package com.ad.mediation.sdk.models;

/**
 * Load state of one ad loader: idle or loading.
 */
public enum AdStatus {
    /**
     * NULL is the idle state, not a missing value.
     */
    NULL,
    Loading
}
