package com.live.wallpaper.theme.background.launcher.free.model

import v9.b_2

/**
 * Equality and hashing use only key, not id or the other fields.
 */
data class ThemeBrief(var key: String? = null) : BaseBrief() {
    var id: Int = 0
    var name: String? = null
    @b_2("img")
    var imgGP: String? = null
    var imgPreview: String? = null
    @b_2("text")
    var pkgName: String? = null

    /**
     * preview returns imgPreview, not imgGP.
     */
    override val preview: String?
        get() = imgPreview
}
