/*
 * Tests AdMediationConfig: building it from JSON, the isTop check on a source's position, and
 * trimming the source list after a success together with reset. The sources differ only in id, so
 * name and type are the same in every check.
 */
package com.ad.mediation.sdk.models

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdMediationConfigTest {
    private fun info(id: String) = AdMediationAdInfo("admob_inter", id, AdType.AD_ADMOB_INS)

    private fun config(vararg ids: String) = AdMediationConfig(ads = ids.map { info(it) })

    @Test
    fun buildByJsonGivesNoneForEmptyInputAndDropsUnknownTypes() {
        // Empty text, an object without fields and text that is not JSON all give null rather than
        // an empty config.
        assertNull(AdMediationConfig.buildByJson(""))
        assertNull(AdMediationConfig.buildByJson("{}"))
        assertNull(AdMediationConfig.buildByJson("not json"))

        val config = AdMediationConfig.buildByJson(
            """{"effect":{"heartbeat":3,"flash":true},"ads":[{"type":"admob_banner","id":"b"},""" +
                """{"type":"unknown","id":"u"},{"id":"none"},{"type":"admob_reward","id":"r"}]}"""
        )!!
        // The entry typed "unknown" and the one with no type are dropped, and the other two keep
        // their order.
        assertEquals(listOf(AdType.AD_ADMOB_BANNER to "b", AdType.AD_ADMOB_REWARD to "r"),
            config.ads.map { it.adType to it.id })
        assertEquals(3, config.effect?.heartbeat)
    }

    @Test
    fun isTopHoldsForTheFirstTwoSources() {
        val config = config("a", "b", "c")
        // Only the first two sources are top. A source not in the list is not top, and neither is
        // null, but with an empty list any source is top.
        assertTrue(config.isTop(info("a")))
        assertTrue(config.isTop(info("b")))
        assertFalse(config.isTop(info("c")))
        assertFalse(config.isTop(info("x")))
        assertFalse(config.isTop(null))
        assertTrue(config().isTop(info("x")))
    }

    @Test
    fun updateSuccessKeepsTheSourcesUpToTheLastSuccess() {
        val config = config("a", "b", "c", "d")
        // A success at b, the second source, returns 2 and keeps only a and b.
        assertEquals(2, config.updateSuccess(info("b")))
        assertEquals(listOf("a", "b"), config.getAdList().map { it.id })
        // An unknown source returns -1, and afterwards all four sources are listed again.
        assertEquals(-1, config.updateSuccess(info("x")))
        assertEquals(listOf("a", "b", "c", "d"), config.getAdList().map { it.id })
        config.updateSuccess(info("c"))
        // The success at c shortened the list, and reset brings all four sources back.
        config.reset()
        assertEquals(4, config.getAdList().size)
    }
}
