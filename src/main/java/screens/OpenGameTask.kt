package screens

import com.live.wallpaper.theme.background.launcher.free.fragment.GameFragment
import kotlinx.coroutines.CoroutineScope
import theme.GameLoadCoroutine
import kotlin.coroutines.Continuation

/**
 * The game list load as a task that Java code can launch in a coroutine scope.
 */
class OpenGameTask(
    private val fragment: GameFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends until the game list has loaded and been shown in the fragment.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        GameLoadCoroutine(fragment)
    }
}
