/*
 * Tests how ViewStyleables copies collections into arrays, and its release method. Misreported
 * reports a size that disagrees with its iterator, which shows that collectionToArray sizes its
 * result by what it iterates. collectionToTypedArray writes into the caller's array when it fits,
 * putting a null after the last element, and otherwise returns a new array of the same component
 * type. release is expected to run a Cleanup and to throw ClassCastException for anything else.
 */
package app.styles

import cleanup.Cleanup
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewStyleablesTest {
    /** Reports size elements but iterates over items. */
    private class Misreported(override val size: Int, val items: List<String>) : AbstractCollection<String>() {
        /**
         * Only the iterator is overridden, so the reported size and the real contents can
         * disagree.
         */
        override fun iterator() = items.iterator()
    }

    private val abcd = listOf("a", "b", "c", "d")

    @Test
    fun collectionToArrayFollowsTheIteratorNotTheReportedSize() {
        assertArrayEquals(abcd.toTypedArray(), ViewStyleables.collectionToArray(abcd))
        // Reports 5 but yields 2 items, so the array has 2. Reporting 1 while yielding 4 gives all
        // 4.
        assertArrayEquals(arrayOf("a", "b"), ViewStyleables.collectionToArray(Misreported(5, abcd.take(2))))
        assertArrayEquals(abcd.toTypedArray(), ViewStyleables.collectionToArray(Misreported(1, abcd)))
        // Empty input returns the shared EMPTY_ARRAY instance, even when the collection claims a
        // size of 3.
        assertSame(ViewStyleables.EMPTY_ARRAY, ViewStyleables.collectionToArray(emptyList<Any>()))
        assertSame(ViewStyleables.EMPTY_ARRAY, ViewStyleables.collectionToArray(Misreported(3, emptyList())))
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun collectionToTypedArrayReusesTheCallersArrayWhenItFits() {
        // Six slots for four items: slot 4 is set to null and slot 5 keeps its "x", as
        // Collection.toArray(T[]) requires.
        val room = arrayOf<String?>("x", "x", "x", "x", "x", "x") as Array<Any?>
        assertSame(room, ViewStyleables.collectionToTypedArray(abcd, room))
        assertArrayEquals(arrayOf("a", "b", "c", "d", null, "x"), room)

        // The cast does not change the runtime type, so the grown array must still have String as
        // its component type.
        val small = arrayOfNulls<String>(1) as Array<Any?>
        val grown = ViewStyleables.collectionToTypedArray(abcd, small)
        assertArrayEquals(abcd.toTypedArray(), grown)
        assertEquals(String::class.java, grown.javaClass.componentType)

        // For an empty collection, only slot 0 is nulled.
        val empty = arrayOf<Any?>("x", "x")
        assertSame(empty, ViewStyleables.collectionToTypedArray(emptyList<Any>(), empty))
        assertArrayEquals(arrayOf(null, "x"), empty)
        // A zero-length array already fits an empty collection and comes back as it is.
        val none = arrayOfNulls<Any>(0)
        assertSame(none, ViewStyleables.collectionToTypedArray(emptyList<Any>(), none))
    }

    @Test
    fun releaseCleansUpOnlyCleanups() {
        var cleaned = 0
        ViewStyleables.DEFAULT_INSTANCE.release(Cleanup { cleaned++ })
        assertEquals(1, cleaned)
        // The call must throw ClassCastException; fail() catches the case where it returns
        // normally.
        try {
            ViewStyleables.DEFAULT_INSTANCE.release("not a cleanup")
            fail()
        } catch (expected: ClassCastException) {
        }
    }
}
