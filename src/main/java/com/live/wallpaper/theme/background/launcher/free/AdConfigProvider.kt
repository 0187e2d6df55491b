/*
 * Supplies ad mediation with its config by returning AdConfigStore's current adConfig on each
 * call.
 */
package com.live.wallpaper.theme.background.launcher.free

import app.ads.mediation.AdConfig
import ia.AdConfigStore
import app.ads.mediation.AdConfigSource

class AdConfigProvider : AdConfigSource {
    override fun getAdConfig(): AdConfig {
        return AdConfigStore.adConfig
    }
}
