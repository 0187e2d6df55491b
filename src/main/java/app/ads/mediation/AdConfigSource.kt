package app.ads.mediation

/**
 * Supplies the ad configuration the mediation layer works with.
 */
interface AdConfigSource {
    /**
     * The return type is non-null, so a configuration must always be supplied.
     */
    fun getAdConfig(): AdConfig
}
