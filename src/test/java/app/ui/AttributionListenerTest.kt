/*
 * Checks how AttributionListener turns the network string of an attribution into an install
 * channel. A known network is matched ignoring case, stored as pref_install_channel in
 * ad_mediation_prefs, set as analytics user properties and logged as two events. An unknown
 * network is only logged. Each call builds a fresh listener on the Robolectric application, and
 * the tests read the results back from the recording analytics instance and from the preferences
 * file.
 */
package app.ui

import android.content.Context
import com.adjust.sdk.AdjustAttribution
import com.google.firebase.analytics.FirebaseAnalytics
import com.live.wallpaper.theme.background.launcher.free.ThemeApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AttributionListenerTest {
    /**
     * The cast holds because the runner builds the manifest's application class, ThemeApplication.
     */
    private val app = RuntimeEnvironment.getApplication() as ThemeApplication
    private val analytics = FirebaseAnalytics.getInstance(app)
    private val prefs = app.getSharedPreferences("ad_mediation_prefs", Context.MODE_PRIVATE)

    @Before
    fun clear() {
        // Clears what the shared analytics instance recorded before, so the exact-list assertions
        // below see only this test's calls.
        analytics.clearRecorded()
    }

    private fun attribute(network: String) =
        AttributionListener(app).onAttributionChanged(AdjustAttribution().apply { this.network = network })

    @Test
    fun knownNetworkIsStoredSetAsUserPropertiesAndLogged() {
        attribute("FACEBOOK")

        assertEquals("fb", prefs.getString("pref_install_channel", null))
        assertEquals(mapOf("channel" to "fb", "adjust_network" to "FACEBOOK"), analytics.userProperties)
        val events = analytics.loggedEvents
        // The first event, CHANNEL, carries the channel as param c and the network as param n. The
        // second event appends the network name to CHANNEL_.
        assertEquals(listOf("CHANNEL", "CHANNEL_FACEBOOK"), events.map { it.name })
        assertEquals("fb", events[0].params.getString("c"))
        assertEquals("FACEBOOK", events[0].params.getString("n"))
    }

    @Test
    fun eachNetworkMapsToItsChannelIgnoringCase() {
        val channels = listOf(
            "instagram" to "fb", "adwords" to "google_ad_words", "GOOGLE" to "google_ad_words",
            "TikTok" to "tik_tok_ads", "applovin" to "applovin", "Unity" to "unity_ads",
            "snap" to "snap", "twitter" to "twitter"
        )
        // Analytics is not cleared between iterations. Each attribute call overwrites the channel
        // property, and the network is the assertion message, so a failure names the network.
        for ((network, channel) in channels) {
            attribute(network)
            assertEquals(network, channel, analytics.userProperties["channel"])
        }
    }

    @Test
    fun unknownNetworkIsOnlyLoggedWithSeparatorsReplaced() {
        // Removing any stored channel first lets the assertion below show that an unknown network
        // writes nothing.
        prefs.edit().remove("pref_install_channel").commit()

        attribute("Google Ads.x:y;z/w")

        assertFalse(prefs.contains("pref_install_channel"))
        assertEquals(emptyMap<String, String>(), analytics.userProperties)
        val events = analytics.loggedEvents
        // Spaces, dots, colons, semicolons and slashes each become an underscore in the event
        // name, so "Google Ads.x:y;z/w" gives "Google_Ads_x_y_z_w". The c param is then an empty
        // string.
        assertEquals(listOf("CHANNEL", "CHANNEL_Google_Ads_x_y_z_w"), events.map { it.name })
        assertEquals("", events[0].params.getString("c"))
    }
}
