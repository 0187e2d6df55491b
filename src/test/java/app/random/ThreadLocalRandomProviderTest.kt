/*
 * Checks that nextInt(3, 6) on ThreadLocalRandomProvider stays within 3 to 5 and reaches each of
 * those values over 200 draws.
 */
package app.random

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThreadLocalRandomProviderTest {
    @Test
    fun drawsKotlinRandomValuesFromThreadLocalRandom() {
        val random = ThreadLocalRandomProvider()
        val draws = List(200) { random.nextInt(3, 6) }
        // The upper bound 6 is exclusive, so the set must be exactly 3, 4 and 5.
        assertEquals(setOf(3, 4, 5), draws.toSet())
    }
}
