/*
 * Holds one game entry parsed by Gson, and every field can be null.
 */
package com.live.wallpaper.theme.background.launcher.free.model

import com.google.gson.annotations.SerializedName

data class GameBrief(var id: String? = null) : BaseBrief() {
        var brief: String? = null
        var banner_img2: String? = null
        var description: String? = null
        var title: String? = null
        var swap_url: String? = null
        /**
         * The JSON key preview fills image, which getPreview returns.
         */
        @SerializedName("preview")
        var image: String? = null
        override fun getPreview(): String? = image
    }
