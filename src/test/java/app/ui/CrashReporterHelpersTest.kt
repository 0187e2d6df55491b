/*
 * Exercises CrashReporter's helpers on a fresh instance: trimming of repeated stack frames,
 * error-code mapping, one-time delivery of a PendingMessage and handling of a settings-fetch task.
 * One test uses instead the reporter registered in ReporterRegistry, to show that it trims a real
 * StackOverflowError trace the same way.
 */
package app.ui

import internal.PendingMessage
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import qa.ReporterRegistry
import tasks.Tasks
import java.util.concurrent.Callable

@RunWith(RobolectricTestRunner::class)
class CrashReporterHelpersTest {
    private val reporter = CrashReporter()
    private fun frame(name: String) = StackTraceElement("C", name, "C.java", 1)
    /**
     * Each character of spec becomes one frame whose method name is that character, so "ab" gives
     * frame a then frame b. The names helper turns frames back into such a string.
     */
    private fun frames(spec: String) = spec.map { frame(it.toString()) }.toTypedArray()
    private fun names(trace: Array<StackTraceElement>) = trace.joinToString("") { it.methodName }

    /**
     * Has no base case, so calling it always ends in a StackOverflowError whose trace is made of
     * the same frame.
     */
    private fun recurse(n: Int): Int = recurse(n + 1) + 1

    @Test
    fun appReporterTrimsARecursionTraceToTenFrames() {
        val trace = try {
            recurse(0)
            // Reached only if recurse returned, which fails the test rather than going on without
            // a trace.
            throw AssertionError("no overflow")
        } catch (e: StackOverflowError) {
            e.stackTrace
        }
        val trimmed = (ReporterRegistry.reporter as CrashReporter).trimRepeatedFrames(trace)

        // The overflow trace holds many identical recurse frames, and the trimmer keeps ten of
        // them.
        assertEquals(10, trimmed.size)
        assertEquals("recurse", trace[0].methodName)
        assertEquals(setOf(trace[0]), trimmed.toSet())
    }

    @Test
    fun repeatedBlocksAreCappedAtTenAndTheCountRestartsAfterAnotherFrame() {
        val run = "ab".repeat(12)
        // Twelve "ab" blocks are cut to ten. The c frame ends that run, so the count of the second
        // twelve starts again from zero and they too are cut to ten.
        assertEquals("ab".repeat(10) + "c" + "ab".repeat(10), names(reporter.trimRepeatedFrames(frames(run + "c" + run))))
        // Nothing trimmed, including a repeat that would run past the end: the same array comes back.
        val untrimmed = frames("abcab")
        assertSame(untrimmed, reporter.trimRepeatedFrames(untrimmed))
    }

    @Test
    fun errorCodesMapToTheirCounterparts() {
        // 0 gives 1, 1 gives 2 and 1000 gives 1001, while 2 and -1 both give 0.
        assertArrayEquals(intArrayOf(1, 2, 1001, 0, 0), intArrayOf(0, 1, 1000, 2, -1).map(CrashReporter::mapErrorCode).toIntArray())
    }

    @Test
    fun sendOnceDeliversAMessageOnlyOnce() {
        val delivered = mutableListOf<Any>()
        val message = PendingMessage({ delivered.add(it) }, "payload")
        reporter.sendOnce(message)
        // The second call with the same message delivers nothing more.
        reporter.sendOnce(message)
        assertEquals(listOf<Any>("payload"), delivered)
    }

    @Test
    fun failedSettingsFetchIsOnlyLogged() {
        ShadowLog.clear()
        // Tasks.call runs the callable inline, so the task has already failed with "offline".
        // onSettingsFetched returns null for both the failed and the successful task, and writes a
        // log line under the FirebaseCrashlytics tag only for the failure.
        assertNull(reporter.onSettingsFetched(Tasks.call({ it.run() }, Callable<Any> { error("offline") })))
        assertNull(reporter.onSettingsFetched(Tasks.forResult("ok")))
        assertEquals(listOf("Error fetching settings."), ShadowLog.getLogsForTag("FirebaseCrashlytics").map { it.msg })
    }
}
