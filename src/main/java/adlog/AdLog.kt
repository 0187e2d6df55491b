package adlog

import android.util.Log

/**
 * Debug log of the ad mediation layer.
 */
class AdLog {
    companion object {
        /**
         * Writes at debug level under the caller's tag.
         */
        fun log(tag: String, msg: String) {
            Log.d(tag, msg)
        }
    }
}
