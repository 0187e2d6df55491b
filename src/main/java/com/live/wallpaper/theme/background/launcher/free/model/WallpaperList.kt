package com.live.wallpaper.theme.background.launcher.free.model

import v9.b_2

/**
 * list defaults to null, not to an empty list.
 */
data class WallpaperList(@b_2("theme") var list: List<WallpaperBrief>? = null)
