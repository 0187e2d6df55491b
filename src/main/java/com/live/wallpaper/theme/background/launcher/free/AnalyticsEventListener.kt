/*
 * Forwards each ad mediation event, with its name and Bundle of parameters unchanged, to
 * Analytics.logEvent.
 */
package com.live.wallpaper.theme.background.launcher.free

import android.os.Bundle
import analytics.Analytics
import app.ads.mediation.AdEventListener

class AnalyticsEventListener : AdEventListener {
    override fun onEvent(
        eventName: String,
        params: Bundle
    ) {
        Analytics.logEvent(eventName, params)
    }
}
