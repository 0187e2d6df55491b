/*
 * Gson fills list from the JSON launcherList array, and list stays null when that key is absent.
 */
package com.live.wallpaper.theme.background.launcher.free.model

import com.google.gson.annotations.SerializedName

data class ThemeBriefList(@SerializedName("launcherList") var list: List<ThemeBrief>? = null)
