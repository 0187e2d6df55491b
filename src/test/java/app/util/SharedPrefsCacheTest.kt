/*
 * Tests SharedPrefsCache, which returns SharedPreferences by name, keeps an in-memory valueCache
 * per preferences instance and commits writes on ExecutorHolder's shared executor. putValue
 * returns before the commit runs, so each test drains that executor before it reads the file back.
 */
package app.util

import android.content.Context
import android.os.Looper
import android.preference.PreferenceManager
import base.ExecutorHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Callable

@RunWith(RobolectricTestRunner::class)
class SharedPrefsCacheTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Waits until the shared executor has run everything submitted before. */
    private fun drainExecutor() {
        // get() blocks until this task has run. Idling the main looper afterwards runs the
        // change-listener callbacks that the commit posted there.
        val done = java.util.concurrent.FutureTask(Callable { true })
        ExecutorHolder.executor.execute(done)
        done.get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun putValueWritesEachSupportedTypeCachesItAndCommitsInTheBackground() {
        val prefs = SharedPrefsCache.getPreferences("cache_test")
        // A plain name maps to the private preferences file of that name.
        assertSame(app.getSharedPreferences("cache_test", Context.MODE_PRIVATE), prefs)

        val editor = SharedPrefsCache.putValue(prefs, "b", true)
        SharedPrefsCache.putValue(prefs, "i", 7)
        SharedPrefsCache.putValue(prefs, "l", 8L)
        SharedPrefsCache.putValue(prefs, "s", "text")
        SharedPrefsCache.putValue(prefs, "f", 1.5f)
        SharedPrefsCache.putValue(prefs, "set", setOf("a"))
        // Double has no SharedPreferences.Editor put method.
        SharedPrefsCache.putValue(prefs, "d", 2.5)
        drainExecutor()

        // putValue gives back an editor for non-null preferences. The null case is checked in the
        // next test.
        assertTrue(editor != null)
        assertEquals(true, prefs.getBoolean("b", false))
        assertEquals(7, prefs.getInt("i", 0))
        assertEquals(8L, prefs.getLong("l", 0))
        assertEquals("text", prefs.getString("s", null))
        assertEquals(1.5f, prefs.getFloat("f", 0f))
        assertEquals(setOf("a"), prefs.getStringSet("set", null))
        // A type without an editor method is cached only.
        assertFalse(prefs.contains("d"))
        // valueCache is keyed first by the preferences instance, then by the key.
        assertEquals(2.5, SharedPrefsCache.valueCache[prefs]!!["d"])
        assertEquals("text", SharedPrefsCache.valueCache[prefs]!!["s"])
    }

    @Test
    fun nullPreferencesGiveNoEditor() {
        assertNull(SharedPrefsCache.putValue(null, "k", 1))
    }

    @Test
    fun defaultPreferencesDropACachedKeyWhenTheFileChanges() {
        val prefs = SharedPrefsCache.getPreferences("")
        assertSame(PreferenceManager.getDefaultSharedPreferences(app), prefs)

        SharedPrefsCache.putValue(prefs, "k", "v")
        // Before the executor runs, the value is only in the cache.
        assertEquals("v", SharedPrefsCache.valueCache[prefs]!!["k"])
        drainExecutor()

        // The commit itself reports the change, so the memory copy gives way to the file.
        assertFalse(SharedPrefsCache.valueCache[prefs]!!.containsKey("k"))
        // After the cached copy is dropped, the file holds the written value.
        assertEquals("v", prefs.getString("k", null))
    }
}
