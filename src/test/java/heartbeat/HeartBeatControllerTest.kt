/*
 * Tests HeartBeatController against real HeartBeatStorage, with a separate storage key per test so
 * stored beats stay apart. Each test flushes beats, then decodes heartBeatPayload into
 * "agent=dates" strings to check which days are reported and that a read empties them. The tests
 * also check how recordUsage gates the once-a-day global beat, and that an empty listener set or a
 * locked user stores nothing.
 */
package heartbeat

import android.os.UserManager
import heartbeat.HeartBeatInfo.HeartBeatType
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.zip.GZIPInputStream

@RunWith(RobolectricTestRunner::class)
class HeartBeatControllerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * UTC on both sides makes millis("2024-03-01") that date's UTC midnight and today the current
     * UTC date, as the payload is expected to show.
     */
    private val day = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    private val today = day.format(Date())
    private fun millis(date: String) = day.parse(date)!!.time

    /**
     * Defaults to one listener that overrides nothing, because an empty set stores no beats; the
     * trailing lambda's publisher always answers "agent/1".
     */
    private fun controller(key: String, listeners: Set<HeartBeatListener> = setOf(object : HeartBeatListener {})) =
        HeartBeatController(app, key, listeners) { useragent.UserAgentPublisher { "agent/1" } }

    /** Decodes a payload into "agent=dates" entries, checking its version. */
    private fun beats(payload: String): List<String> {
        val gzip = GZIPInputStream(Base64.getUrlDecoder().decode(payload).inputStream())
        val json = JSONObject(gzip.readBytes().toString(Charsets.UTF_8))
        assertEquals("2", json.getString("version"))
        val beats = json.getJSONArray("heartbeats")
        return (0 until beats.length()).map {
            val beat = beats.getJSONObject(it)
            // join quotes each date, so the quotes are stripped to give e.g.
            // "agent/1=2024-03-01,2024-03-02".
            beat.getString("agent") + "=" + beat.getJSONArray("dates").join(",").replace("\"", "")
        }
    }

    @Test
    fun flushedBeatIsReportedOnceInThePayload() {
        val controller = controller("job")
        controller.flushHeartBeats().result

        assertEquals(listOf("agent/1=$today"), beats(controller.heartBeatPayload.result))
        // Reading the payload takes the reported beats out, so a second read decodes to an empty
        // list.
        assertEquals(emptyList<String>(), beats(controller.heartBeatPayload.result))
    }

    @Test
    fun oneBeatPerDayWithEarlierDaysInOrder() {
        // Writes under the key the controller will open, later date first, before the controller
        // exists.
        val storage = HeartBeatStorage(app, "days")
        storage.storeHeartBeat(millis("2024-03-02"), "agent/1")
        storage.storeHeartBeat(millis("2024-03-01"), "agent/1")
        val controller = controller("days")
        controller.flushHeartBeats().result
        controller.flushHeartBeats().result

        // Two flushes on one day add today once, and the reverse-stored dates come back sorted.
        assertEquals(listOf("agent/1=2024-03-01,2024-03-02,$today"), beats(controller.heartBeatPayload.result))
    }

    @Test
    fun globalBeatIsRecordedOnceADayAndTakesTodayOutOfTheStoredBeats() {
        val controller = controller("global")
        controller.flushHeartBeats().result

        assertEquals(HeartBeatType.GLOBAL, controller.recordUsage("any"))
        assertEquals(HeartBeatType.NONE, controller.recordUsage("any"))
        controller.flushHeartBeats().result
        // Recording the global beat also removed today's flushed beat from what is reported.
        assertEquals(emptyList<String>(), beats(controller.heartBeatPayload.result))
        // The next day it is due again.
        HeartBeatStorage(app, "global").shouldSendHeartBeat("fire-global", System.currentTimeMillis() - 86_400_000L)
        // Backdating the "fire-global" time by 86,400,000 ms (24 hours) lets the same controller
        // return GLOBAL again.
        assertEquals(HeartBeatType.GLOBAL, controller.recordUsage("any"))
    }

    @Test
    fun nothingIsStoredWithoutListenersAndNothingHappensWhileLocked() {
        val silent = controller("quiet", listeners = emptySet())
        silent.flushHeartBeats().result
        assertEquals(emptyList<String>(), beats(silent.heartBeatPayload.result))

        HeartBeatStorage(app, "locked").storeHeartBeat(millis("2024-03-01"), "agent/1")
        val controller = controller("locked")
        shadowOf(app.getSystemService(UserManager::class.java)).setUserUnlocked(false)
        controller.flushHeartBeats().result
        // While locked, the payload is an empty string, not an encoded empty list.
        assertEquals("", controller.heartBeatPayload.result)
        shadowOf(app.getSystemService(UserManager::class.java)).setUserUnlocked(true)
        // The earlier beat is still reported alone, so the locked flush neither added today nor
        // cleared storage.
        assertEquals(listOf("agent/1=2024-03-01"), beats(controller.heartBeatPayload.result))
    }
}
