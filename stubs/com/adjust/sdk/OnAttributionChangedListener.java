// Stand-in for the Adjust SDK's OnAttributionChangedListener.
package com.adjust.sdk;

/**
 * Hears the install attribution when it changes.
 */
public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
