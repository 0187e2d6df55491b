package app.ads.mediation

import android.os.Bundle

/**
 * Receives the ad events of the mediation layer (adm_* events).
 */
interface AdEventListener {
    /**
     * params is never null: AdConfigManager passes an empty Bundle when there are none.
     */
    fun onEvent(eventName: String, params: Bundle)
}
