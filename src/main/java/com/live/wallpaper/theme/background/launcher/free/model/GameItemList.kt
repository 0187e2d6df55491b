package com.live.wallpaper.theme.background.launcher.free.model

import v9.b_2

/**
 * list stays null unless set, so callers must handle null apart from an empty list.
 */
data class GameItemList(@b_2("items") var list: List<GameBrief>? = null)
