package ia

import app.ads.mediation.AdConfig

/**
 * Holds the current ad configuration.
 */
object AdConfigStore {
    /**
     * Starts as a default AdConfig, so readers never see null.
     */
    var adConfig: AdConfig = AdConfig()
}
