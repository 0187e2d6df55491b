/*
 * Holds one theme entry parsed by Gson, mapping the JSON key img to imgGP and text to pkgName.
 */
package com.live.wallpaper.theme.background.launcher.free.model

import com.google.gson.annotations.SerializedName

data class ThemeBrief(var key: String? = null) : BaseBrief() {
    var id: Int = 0
    var name: String? = null
    @SerializedName("img")
    var imgGP: String? = null
    var imgPreview: String? = null
    @SerializedName("text")
    var pkgName: String? = null

    /**
     * The preview comes from imgPreview, not imgGP.
     */
    override fun getPreview(): String? = imgPreview
}
