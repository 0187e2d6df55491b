package theme

import com.live.wallpaper.theme.background.launcher.free.fragment.GameFragment
import common.showIn

/**
 * Loads the game list into the fragment's grid; a failed load shows the retry view instead.
 */
suspend fun GameLoadCoroutine(fragment: GameFragment) {
    // binding.empty is the view shown in place of the grid when the load fails.
    fragment.viewModel.getGameList().showIn(fragment.adapter, fragment.binding.empty)
}
