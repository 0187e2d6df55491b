/*
 * Gson fills list from the JSON items array, and list stays null when that key is absent.
 */
package com.live.wallpaper.theme.background.launcher.free.model

import com.google.gson.annotations.SerializedName

data class GameItemList(@SerializedName("items") var list: List<GameBrief>? = null)
