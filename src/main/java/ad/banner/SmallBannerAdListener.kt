/*
 * Takes ad load results from the mediation SDK and shows the resulting view in an
 * AdSmallBannerView's container. A Google native ad is inflated into a small-banner layout and
 * given an effect from the ad manager's config. Its headline, body, call-to-action and icon are
 * bound to views before the ad is registered with the NativeAdView. Any other ad object is used
 * directly if it is a View. The ad held in bannerView.currentAd is released before a new one
 * replaces it, and an ad that arrives for a finishing or destroyed Activity is released and
 * dropped.
 */
package ad.banner

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.AdCallbackAdapter
import com.ad.mediation.sdk.models.AdMediationAdInfo
import com.ad.mediation.sdk.models.AdType
import com.ad.mediation.sdk.models.NativeBannerEffect
import com.ad.mediation.sdk.ui.AdSmallBannerView
import com.ad.mediation.sdk.ui.NativeBannerAdEffectView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAdView
import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R
import ads.AdConfigManager
import com.google.android.gms.ads.nativead.NativeAd
import android.util.Log

class SmallBannerAdListener(
    val context: Context,
    val bannerView: AdSmallBannerView
) : AdCallbackAdapter() {

    override fun onAdFailed(error: String) {
        "onAdFailed $error"
    }

    override fun onAdLoaded(ad: Any?, adInfo: AdMediationAdInfo?) {
        if (ad == null || adInfo == null) {
            return
        }
        if (context is Activity && (context.isFinishing || context.isDestroyed)) {
            // The host Activity is gone, so the new ad is released right away instead of being
            // shown or stored.
            bannerView.adManager.releaseAd(ad)
            return
        }
        var bannerAd: View?
        bannerView.adManager.releaseAd(bannerView.currentAd)
        bannerView.currentAd = null
        if (ad is NativeAd) {
            bannerView.currentAd = ad
            // The view is inflated without a parent, so it has layout params only after addView
            // puts it in adContainer; this is why the height change below runs after addView.
            bannerAd =
                LayoutInflater.from(bannerView.context.applicationContext)
                    .inflate(
                        R.layout.mediation_banner_small,
                        null,
                        false
                    ) as NativeAdView
            val adEffectView =
                bannerAd.findViewById<NativeBannerAdEffectView>(R.id.native_banner_ad_effect)
            // A default NativeBannerEffect is used when there is no config or the config has no
            // effect.
            val effect = bannerView.adManager.config?.effect ?: NativeBannerEffect()
            adEffectView?.run {
                // The effect's own layout is inflated into adEffectView before setEffect is
                // applied to it.
                FrameLayout.inflate(adEffectView.getContext(), effect.getLayout(), adEffectView)
            }
            adEffectView?.setEffect(effect)

            val adTitle = bannerAd.findViewById<AppCompatTextView>(R.id.ad_title)
            val adDesc = bannerAd.findViewById<AppCompatTextView>(R.id.ad_desc)
            val adButton = bannerAd.findViewById<AppCompatButton>(R.id.ad_button)
            val adIcon = bannerAd.findViewById<AppCompatImageView>(R.id.ad_icon)
            bannerAd.callToActionView = adButton
            bannerAd.headlineView = adTitle
            bannerAd.bodyView = adDesc
            bannerAd.iconView = adIcon

            val iconUri: Uri? = ad.icon?.uri
            if (iconUri != null) {
                // Glide.with rejects a destroyed Activity, so the icon load is skipped in that
                // case and only a warning is logged.
                val activity = bannerView.context as? Activity
                if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
                    Log.w(
                        "AdSmallBannerView",
                        "context is activity and is finishing or destroyed ${bannerView.context}"
                    )
                } else {
                    Glide.with(bannerView.context)
                        .load(iconUri)
                        .into(adIcon)
                }
            } else {
                Log.w(
                    "AdSmallBannerView", "ad.icon uri is null  " +
                            "${ad.icon} ${ad.icon?.drawable} ${ad.icon?.uri} "
                )
            }
            val adBtnIcon = bannerAd.findViewById<AppCompatImageView>(R.id.ad_button_icon)
            if (adBtnIcon != null) {
                // With a circular button shape, the icon view becomes the click target, replacing
                // the text button that was assigned above.
                if (effect.btnShape == NativeBannerEffect.BTN_SHAPE_CIRCLE) {
                    bannerAd.callToActionView = adBtnIcon
                }
            }
            adTitle.text = ad.headline
            adDesc.text = ad.body
            adButton.text = ad.callToAction
            // setNativeAd comes after all the asset views are assigned, so the ad is registered
            // with those views.
            bannerAd.setNativeAd(ad)
        } else {
            // A non-native ad that is not a View becomes null, which shows the loading indicator
            // instead.
            bannerAd = ad as? View
        }

        val id = adInfo.id
        val type = adInfo.adType
        // The container is cleared even when there is nothing new to add.
        bannerView.binding.adContainer.removeAllViews()
        if (bannerAd == null) {
            bannerView.binding.adLoading.visibility = View.VISIBLE
        } else {
            // A view that already has a parent is not added, because addView would throw; the
            // container is then left empty and the loading indicator is not changed.
            if (bannerAd.parent == null) {
                bannerView.binding.adLoading.visibility = View.GONE
                bannerView.binding.adContainer.addView(bannerAd, 0)
                if (AdType.AD_ADMOB_NATIVE === type) {
                    val layoutParams = bannerAd.getLayoutParams() as FrameLayout.LayoutParams
                    // Sets a fixed 60 dp height in pixels; for example, a density of 2.75 gives
                    // 165 px.
                    layoutParams.height = (bannerView.context.resources.displayMetrics.density * 60).toInt()
                    bannerAd.setLayoutParams(layoutParams)
                }

                // The show event is logged only when a view was actually added.
                AdConfigManager.getInstance(
                    bannerView.context
                ).logEvent("adm_banner_show")
                "${type.type} $id"
            }
        }
    }

}
