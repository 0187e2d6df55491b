/*
 * Covers static helpers reached through SettingsProvider: the radix range check, character
 * comparison with optional case folding, the whitespace test, HTTP method checks and clamping.
 */
package app.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsProviderTest {
    @Test
    fun radixOutsideTwoToThirtySixThrows() {
        assertEquals(2, SettingsProvider.checkRadix(2))
        assertEquals(36, SettingsProvider.checkRadix(36))
        // 1 and 37 lie just outside 2..36. Each must throw IllegalArgumentException with a message
        // naming the radix, and reaching fail means no exception came.
        for (radix in listOf(1, 37)) {
            try {
                SettingsProvider.checkRadix(radix)
                fail("radix $radix")
            } catch (e: IllegalArgumentException) {
                assertEquals("radix $radix was not in valid range 2..36", e.message)
            }
        }
    }

    @Test
    fun charactersCompareWithOrWithoutCase() {
        assertTrue(SettingsProvider.charsEqual('a', 'a', false))
        assertFalse(SettingsProvider.charsEqual('a', 'A', false))
        assertTrue(SettingsProvider.charsEqual('a', 'A', true))
        assertFalse(SettingsProvider.charsEqual('a', 'b', true))
        // Whitespace and space separators both count; other characters do not.
        assertEquals(listOf(true, true, true, false), listOf(' ', '\t', '\u00A0', 'x').map(SettingsProvider::isSpace))
    }

    @Test
    fun httpMethodChecksAreCaseSensitive() {
        // Method names match exactly. POST and MOVE have a body but "post" does not. GET and HEAD
        // are not unsafe, yet lowercase "get" is, because it matches neither.
        assertEquals(listOf(true, true, false, false), listOf("POST", "MOVE", "post", "GET").map(SettingsProvider::hasRequestBody))
        assertEquals(listOf(false, false, true), listOf("GET", "HEAD", "get").map(SettingsProvider::isUnsafeMethod))
    }

    @Test
    fun clampKeepsValuesWithinBounds() {
        // -3 rises to the lower bound 0, 5 stays as it is, and 15 drops to the upper bound 10.
        assertEquals(listOf(0, 5, 10), listOf(-3, 5, 15).map { SettingsProvider.clamp(it, 0, 10) })
    }
}
