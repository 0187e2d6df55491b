package com.live.wallpaper.theme.background.launcher.free

import android.os.Bundle
import e.EventLogger
import app.ads.mediation.AdEventListener

class AnalyticsEventListener : AdEventListener {
    override fun onEvent(
        eventName: String,
        params: Bundle
    ) {
        // Forwards every mediation ad event unchanged to the app's analytics logger.
        EventLogger.logEvent(eventName, params)
    }
}
