/*
 * Lists the installed launchable apps through AdPreloader.loadApps on the coroutine's own
 * dispatcher, then hands the result to SetThemeActivity.
 */
package apps

import android.view.View
import com.live.wallpaper.theme.background.launcher.free.SetThemeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Lists the installed apps in the background and hands them to the set-theme screen's picker.
 */
class LoadAppsTask(
    private val preloader: AdPreloader,
    private val activity: SetThemeActivity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val apps = preloader.loadApps(activity)
        // The activity's field, picker adapter and error view are updated on the main thread; the
        // error view shows only when no app was found.
        withContext(Dispatchers.Main) {
            activity.apps = apps
            activity.appPickerAdapter.setItems(apps)
            activity.binding.appListError.visibility = if (apps.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
