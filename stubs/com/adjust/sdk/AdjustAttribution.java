// Stand-in for the Adjust SDK's AdjustAttribution.
package com.adjust.sdk;

/**
 * An install attribution; only the network is kept.
 */
public class AdjustAttribution {
    public String network;
}
