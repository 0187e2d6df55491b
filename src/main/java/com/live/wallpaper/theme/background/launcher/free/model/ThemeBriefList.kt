package com.live.wallpaper.theme.background.launcher.free.model

import v9.b_2

/**
 * list defaults to null, not to an empty list.
 */
data class ThemeBriefList(@b_2("launcherList") var list: List<ThemeBrief>? = null)
