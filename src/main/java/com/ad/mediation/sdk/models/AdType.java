package com.ad.mediation.sdk.models;

/**
 * Ad sources the mediation layer knows; the type string is the "type" of an entry in the config
 * JSON.
 */
public enum AdType {
    AD_ADMOB_NATIVE("admob_native"),
    AD_ADMOB_BANNER("admob_banner"),
    AD_ADMOB_INS("admob_inter"),
    AD_ADMOB_REWARD("admob_reward"),
    AD_MAX_BANNER("max_banner");

    private final String type;

    AdType(String type) {
        this.type = type;
    }

    /**
     * Must match the "type" string of a config entry exactly, so changing one unlinks existing
     * configs.
     */
    public String getType() {
        return type;
    }
}
