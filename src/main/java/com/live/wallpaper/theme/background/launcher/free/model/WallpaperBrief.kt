package com.live.wallpaper.theme.background.launcher.free.model

import v9.b_2

/**
 * Only id drives equals and hashCode, and id may be null.
 */
data class WallpaperBrief(var id: Int? = null) : BaseBrief() {
    var name: String? = null
    var isNew: String? = null

    @b_2("url1")
    var mThumbnailUrl: String? = null

    @b_2("url2")
    var mImgUrl: String? = null

    /**
     * preview returns the thumbnail, not mImgUrl.
     */
    override val preview: String?
        get() = mThumbnailUrl

}
