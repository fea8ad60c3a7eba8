/*
 * Launches the app through its splash against AppHost's stub server and checks where each config
 * answer leads and whether an open ad is shown. Open ads are read back as log lines under the
 * wrapper's tag, so a test sees every show since it began or since the log was last cleared.
 */
package com.ixmevio.guide

import com.androidmodule.configapp.domain.ConfigApp
import com.google.gson.Gson
import com.ixmevio.guide.ui.page.main.MainActivity
import com.prinerex.adswrapper.AdsManagerOpenAdWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest : AppHost() {

    private fun openAdsShown() = ShadowLog.getLogsForTag(AdsManagerOpenAdWrapper.TAG).map { it.msg }

    @Test
    fun activeConfigShowsTheOpenAdAndOpensTheMainScreenWithTheConfig() {
        val main = follow(launchApp())
        assertEquals(MainActivity::class.java, main.javaClass)
        // Parsed from the same stub the server sends, so the equality check shows the config
        // survives the parcel trip into the main screen's intent.
        val served = Gson().fromJson(File("stubs/server$CONFIG_PATH").readText(), ConfigApp::class.java)
        assertEquals(served, main.intent.getParcelableExtra("configApp", ConfigApp::class.java))
        assertEquals(listOf("Open ad shown over SplashActivity"), openAdsShown())
    }

    @Test
    fun inactiveConfigNullDataOrServerErrorLeavesTheSplash() {
        // requested is cleared on each pass so waitForAnswer waits for this launch's request, not
        // an earlier one.
        for (answer in listOf(200 to stubWith(CONFIG_PATH, "isAppActive" to false), 200 to "", 500 to "")) {
            responses[CONFIG_PATH] = answer
            requested.clear()
            val splash = launchApp()
            waitForAnswer(CONFIG_PATH)
            assertNull(shadowOf(splash).nextStartedActivity)
        }
        assertEquals(emptyList<String>(), openAdsShown())
    }

    @Test
    fun adsOffTakeTheSplashToTheMainScreenThroughTheFailedOpenAdLoad() {
        responses[CONFIG_PATH] = 200 to stubWith(CONFIG_PATH, "isShowAds" to false)
        assertEquals(MainActivity::class.java, follow(launchApp()).javaClass)
        assertEquals(emptyList<String>(), openAdsShown())
    }

    @Test
    fun comingBackToTheForegroundShowsTheOpenAdOverTheActivityInFront() {
        launchMainScreen()
        // Stopping every activity sends the process to the background after its delay, which the
        // one-second idle covers. Restarting the last one, the main screen, brings the process
        // back with that activity tracked.
        controllers.forEach { it.pause().stop() }
        idle(Duration.ofSeconds(1))
        ShadowLog.clear()
        controllers.last().start().resume()
        assertEquals(listOf("Open ad shown over MainActivity"), openAdsShown())
    }
}
