package adlog

import android.app.Application

/**
 * Keeps the application for the ad mediation layer.
 */
object AdAppHolder {
    /**
     * Null until init runs. Only init can set it, and a later call replaces the value.
     */
    var application: Application? = null
        private set

    fun init(app: Application) {
        application = app
    }
}
