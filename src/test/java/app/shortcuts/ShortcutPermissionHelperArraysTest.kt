/*
 * Tests the array helpers on ShortcutPermissionHelper: binary search over a prefix of int and long
 * arrays, the ideal array sizes, null-aware equality, and setting an AtomicReference only while it
 * is empty.
 */
package app.shortcuts

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
class ShortcutPermissionHelperArraysTest {
    @Test
    fun binarySearchGivesTheIndexOrTheComplementOfTheInsertionPoint() {
        // Only the first size entries are searched.
        val ints = intArrayOf(2, 5, 9, 1)
        // Only [2, 5] is searched. A value of 3 would go in at index 1, giving -2, and 1 gives -1.
        // Both 6 and 9 would go in at index 2, giving -3, even though 9 sits beyond size.
        assertEquals(listOf(0, 1, -2, -1, -3, -3),
            listOf(2, 5, 3, 1, 6, 9).map { ShortcutPermissionHelper.binarySearchInts(ints, 2, it) })
        val longs = longArrayOf(2, 5_000_000_000L)
        // 5_000_000_000 lies outside the Int range, so this checks that comparisons use full long
        // values.
        assertEquals(listOf(1, -2, -3),
            listOf(5_000_000_000L, 3L, 6_000_000_000L).map { ShortcutPermissionHelper.binarySearchLongs(longs, 2, it) })
    }

    @Test
    fun idealSizesRoundUpToTwoToTheShiftLessTwelveBytes() {
        // The expected sizes fit 2^i - 12: 16-12=4, 32-12=20 and 64-12=52, while Int.MAX_VALUE
        // comes back unchanged.
        assertEquals(listOf(4, 20, 52, Int.MAX_VALUE),
            listOf(0, 20, 21, Int.MAX_VALUE).map(ShortcutPermissionHelper::idealByteArraySize))
        // In element units, 5 ints need 20 bytes, which is already ideal, giving 5. For longs, 3
        // need 24 bytes, which rounds up to 52, and 52/8 gives 6.
        assertEquals(5, ShortcutPermissionHelper.idealIntArraySize(5))
        assertEquals(6, ShortcutPermissionHelper.idealLongArraySize(3))
    }

    @Test
    fun equalAndCompareAndSetIfNullHandleNull() {
        assertTrue(ShortcutPermissionHelper.equal(null, null))
        assertFalse(ShortcutPermissionHelper.equal(null, "a"))
        assertFalse(ShortcutPermissionHelper.equal("a", null))
        // toString of the StringBuilder yields a distinct but equal string, so equality must go by
        // equals, not identity.
        assertTrue(ShortcutPermissionHelper.equal("a", StringBuilder("a").toString()))

        val ref = AtomicReference<Any>()
        assertTrue(ShortcutPermissionHelper.compareAndSetIfNull(ref, "first"))
        // The reference already holds "first", so the second call must not replace it.
        assertFalse(ShortcutPermissionHelper.compareAndSetIfNull(ref, "second"))
        assertEquals("first", ref.get())
    }
}
