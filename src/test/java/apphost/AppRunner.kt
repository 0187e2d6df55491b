package apphost

import ads.AdConfigManager
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ad.mediation.sdk.models.AdStatus
import contentserver.ContentServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.BindException

/**
 * Does the host's part for tests and the start command: starts the content server stand-in,
 * launches the app's LAUNCHER activity and every activity it starts in turn, and lets the main
 * looper and the app's background work run.
 */
object AppRunner {
    /**
     * At most one server at a time; startServer leaves a running one in place.
     */
    private var server: ContentServer? = null

    /** The stand-in on the port the app's content_server_url names. */
    fun startServer() {
        if (server == null) server = onAppPort { ContentServer.start(8817) }
    }

    /** Binds the app's content server port; another run on this machine may hold it for a while. */
    fun <T> onAppPort(start: () -> T): T {
        // Retries a failed bind every 100 ms for up to 3 minutes, then rethrows the last
        // BindException. Other exceptions propagate at once.
        val end = System.currentTimeMillis() + 180_000
        while (true) {
            try {
                return start()
            } catch (e: BindException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(100)
            }
        }
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // Throws IllegalStateException once 10 s have passed without the condition holding.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    fun stopServer() {
        server?.stop()
        // Cleared so a later startServer starts a new server.
        server = null
    }

    /** Launches the LAUNCHER activity and follows the app until it settles; returns the screen in front. */
    fun launchApp(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // The splash waits on the interstitial loader; a load that an earlier test left in
        // progress (its looper's posts dropped with that test) would never answer it.
        AdConfigManager.getInstance(app).interAdapter.status = AdStatus.NULL
        // setPackage limits the resolution to this app's own launcher entry.
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        return follow(start(intent))
    }

    /** Starts each activity the app starts, until none is pending; returns the last one not finishing. */
    fun follow(first: Activity): Activity {
        var front = first
        settle()
        while (true) {
            // Each read takes an intent off the queue, so the loop ends when nothing more was
            // started.
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
            val started = start(next)
            // An activity that finishes during setup never becomes the front screen.
            if (!started.isFinishing) front = started
            settle()
        }
        return front
    }

    fun start(intent: Intent): Activity {
        // Fails with a NullPointerException if no activity matches the intent.
        val info = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<Activity>
        // The explicit component makes the built activity receive an intent naming its own class.
        intent.setClassName(info.packageName, info.name)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Runs the main looper while background work (network, coroutines) may still post to it. */
    fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        // The looper always idles at least once, even with millis 0. The final idle picks up posts
        // made during the last sleep.
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Texts of the visible text views of a screen, in layout order. */
    fun visibleTexts(root: View): List<String> {
        // isShown is false when the view or any ancestor is not visible, so the whole subtree is
        // skipped.
        if (!root.isShown) return emptyList()
        // Button and other TextView subclasses count too. Blank texts are dropped.
        if (root is TextView) return listOfNotNull(root.text?.toString()?.takeIf { it.isNotBlank() })
        if (root !is ViewGroup) return emptyList()
        return (0 until root.childCount).flatMap { visibleTexts(root.getChildAt(it)) }
    }
}
