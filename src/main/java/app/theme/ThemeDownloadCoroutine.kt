package app.theme

import common.showIn
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the theme list of one tab key into the tab's grid; a failed load shows the retry view.
 */
class ThemeDownloadCoroutine(
    private val fragment: ThemeListFragment,
    private val themeName: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A failed load shows the retry view, whose button starts the same load again.
        fragment.viewModel.getThemeList(themeName).showIn(fragment.adapter, fragment.empty)
    }
}
