/*
 * Builds a mediation config from JSON, keeps only ads with a known type, and records the list
 * prefix ending at the last successful ad, which getAdList prefers.
 */
package com.ad.mediation.sdk.models

import androidx.annotation.Keep
import android.util.Log
import com.google.gson.Gson
import kotlin.math.min

@Keep
data class AdMediationConfig constructor(
	var effect: NativeBannerEffect? = null,
	var ads: List<AdMediationAdInfo> = emptyList()
) {

	/**
	 * 优先返回上次成功时截取的列表,否则返回全部广告
	 */
	fun getAdList(): List<AdMediationAdInfo> {
		return lastSuccessList ?: ads
	}

	var lastSuccessList: List<AdMediationAdInfo>? = null

	fun check() {
		val list = ArrayList<AdMediationAdInfo>()
		for (data in ads) {
			if (data.check()) {
				list.add(data)
			}
		}
		// Reassigns ads, so later indexOf lookups see only the filtered entries.
		ads = list
	}

	fun isTop(ad: AdMediationAdInfo?): Boolean {
		if (ad == null) {
			return false
		}
		if (ads.isEmpty()) {
			return true
		}
		val index = ads.indexOf(ad)
		// Only the first two positions count as top; an absent ad gives index -1.
		return index == 0 || index == 1
	}

	fun reset() {
		lastSuccessList = null
	}

	fun updateSuccess(ad: AdMediationAdInfo?): Int {
		if (ad != null) {
			val index = ads.indexOf(ad)
			if (index > -1) {
				val endIndex = min(ads.size, index + 1)
				// For example, index 2 among 5 ads keeps ads 0 to 2 and returns 3.
				lastSuccessList = ads.subList(0, endIndex)
				return endIndex
			}
		}
		lastSuccessList = null
		return -1
	}

	companion object {
		@JvmStatic
		fun buildByJson(json: String): AdMediationConfig? {
			return try {
				Log.i("AdMediationConfig", "json $json")
				// Empty or "{}" input returns null without parsing; parse errors are logged and
				// also return null.
				if (json.isEmpty() || json == "{}") return null
				val model = Gson().fromJson(json, AdMediationConfig::class.java)
				model?.check()
				Log.i("AdMediationConfig", "ret $model")
				model
			} catch (e: Throwable) {
				Log.e("AdMediationConfig", e.toString())
				null
			}
		}
	}
}
