/*
 * Holds one mediation ad entry, resolving its type string to an AdType.
 */
package com.ad.mediation.sdk.models

import androidx.annotation.Keep

/**
 * 联盟广告配置
 */
@Keep
data class AdMediationAdInfo constructor(
	var type: String? = null,
	var id: String = "",
	var adType: AdType = AdType.AD_ADMOB_NATIVE
) {
	/**
	 * The first matching AdType wins; no match returns false, leaving adType unchanged.
	 */
	fun check(): Boolean {
		for (adType in AdType.values()) {
			if (adType.getType() == this.type) {
				this.adType = adType
				return true
			}
		}
		return false
	}
}
