package com.ad.mediation.sdk.ui

import ads.AdConfigManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ads.mediation.AdManagerBannerAdapter
import databinding.ViewAdSmallBannerBinding

/**
 * Small banner slot: shows a loading text until the banner loader delivers an ad into
 * adContainer.
 */
class AdSmallBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with this view as its parent and attached to it.
     */
    val binding: ViewAdSmallBannerBinding =
        ViewAdSmallBannerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This is the banner loader of the process-wide AdConfigManager, so every banner view shares
     * one loader.
     */
    val adManager: AdManagerBannerAdapter = AdConfigManager.getInstance(context).bannerAdapter

    /** The ad shown now, released when another one replaces it. */
    var currentAd: Any? = null
}
