/*
 * Holds one wallpaper entry parsed by Gson; url1 fills the thumbnail and url2 the full image.
 */
package com.live.wallpaper.theme.background.launcher.free.model

import com.google.gson.annotations.SerializedName

data class WallpaperBrief(var id: Int? = null) : BaseBrief() {
    var name: String? = null
    var isNew: String? = null

    @SerializedName("url1")
    var mThumbnailUrl: String? = null

    @SerializedName("url2")
    var mImgUrl: String? = null

    /**
     * The preview is the thumbnail URL.
     */
    override fun getPreview(): String? = mThumbnailUrl

}
