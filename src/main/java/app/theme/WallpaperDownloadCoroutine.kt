package app.theme

import com.live.wallpaper.theme.background.launcher.free.fragment.WallpaperFragment
import common.showIn
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the wallpaper list into the fragment's grid; an empty or failed list shows the retry view.
 */
class WallpaperDownloadCoroutine(
    private val fragment: WallpaperFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Reads fragment.binding, so this must start only after the fragment's view is bound.
        fragment.viewModel.getWallpaperList().showIn(fragment.adapter, fragment.binding.empty)
    }
}
