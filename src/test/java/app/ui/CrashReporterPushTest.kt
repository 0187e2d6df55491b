/*
 * Checks that the reporter registered at start-up forwards push events to analytics under its own
 * event names. Receive logs Push_onCreate, notify logs Push_show and click logs nothing. The test
 * first waits for start-up to finish, then clears analytics, so only the three calls below count.
 */
package app.ui

import android.os.Bundle
import android.os.Looper
import apps.AdPreloader
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import qa.ReporterRegistry

@RunWith(RobolectricTestRunner::class)
class CrashReporterPushTest {
    @Test
    fun pushEventsOfTheRegisteredReporterReachAnalytics() {
        val app = RuntimeEnvironment.getApplication()
        // The start-up coroutine initialises analytics before the icon preload, its last step.
        val end = System.currentTimeMillis() + 5000
        // Each pass idles the main looper so that posts from the background start-up work can run.
        // The 5 s limit ends the loop even if the slots never fill, and the assertions then fail
        // instead of hanging.
        while (AdPreloader.instance?.slots.isNullOrEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val analytics = FirebaseAnalytics.getInstance(app)
        // Clearing after start-up keeps the start-up events out of the list checked below.
        analytics.clearRecorded()
        val reporter = ReporterRegistry.reporter!!

        reporter.logPushEvent(app, "push", "receive", "id", Bundle())
        reporter.logPushEvent(app, "push", "notify", "id", Bundle())
        reporter.logPushEvent(app, "push", "click", "id", Bundle())

        // The click call adds no event, so two events come from three calls.
        assertEquals(listOf("Push_onCreate", "Push_show"), analytics.loggedEvents.map { it.name })
    }
}
