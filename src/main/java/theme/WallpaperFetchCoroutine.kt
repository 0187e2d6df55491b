package theme

import android.app.WallpaperManager
import androidx.fragment.app.FragmentActivity
import common.LoadResult
import theme.viewmodel.ThemeViewModel

/**
 * Fetches the wallpaper list and sets its first wallpaper on the home screen; a failed fetch
 * changes nothing.
 */
suspend fun WallpaperFetchCoroutine(activity: FragmentActivity) {
    val result = ThemeViewModel(activity.application).getWallpaperList()
    // A failed load, a null list and an empty list all return here with nothing changed.
    val first = (result as? LoadResult.Success)?.value?.firstOrNull() ?: return
    // Home screen only; the lock screen keeps its wallpaper.
    setWallpaperFromUrl(activity, first.mImgUrl, WallpaperManager.FLAG_SYSTEM)
}
