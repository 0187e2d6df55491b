package com.live.wallpaper.theme.background.launcher.free.fragment

import ad.banner.SmallBannerAdListener
import com.ad.mediation.sdk.ui.AdSmallBannerView

/**
 * Fills a small banner slot: the banner loader hands its next ad to a SmallBannerAdListener bound
 * to the view, from its cache at once or when a load finishes.
 */
object AdBannerLoader {
    fun load(view: AdSmallBannerView) {
        val loader = view.adManager
        // The callback is set before loadAsync, so an ad handed over from the cache at once still
        // reaches this view.
        loader.callback = SmallBannerAdListener(view.context, view)
        loader.loadAsync(true)
    }
}
