/*
 * Launches the app to its loaded main screen against AppHost's stub server and checks the list,
 * its ads, search, the article screen and the dialogs. Rows are built through the adapter as the
 * list would bind them, and label reads a title or an ad placeholder's text. Tests that loop
 * change one stub answer per pass and call closeActivities before the next launch, so each pass
 * starts the app from the splash with the new answer.
 */
package com.ixmevio.guide

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.Filter
import android.widget.Filterable
import android.widget.FrameLayout
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.androidmodule.guide.domain.ContentItem
import com.androidmodule.guide.domain.GuideModel
import com.google.gson.Gson
import com.ixmevio.guide.ui.page.details.DetailsActivity
import com.ixmevio.guide.utils.extension.embedArticle
import com.prinerex.adswrapper.AdsManagerWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainScreenTest : AppHost() {

    /**
     * Article titles in the order the guide stub serves them, as the assertions expect.
     */
    private val titles = listOf("Getting started", "Controls", "Collecting resources", "Building a base", "Tips for the boss fight")

    @Test
    fun listShowsTheServedArticlesWithNativeAdsEveryIntervalRows() {
        val main = launchMainScreen()
        assertEquals(View.GONE, main.findViewById<View>(R.id.progressBar).visibility)
        val rows = rows(main)
        val ad = "Ad: native SMALL"
        // Seven rows from five articles: an ad row after every second article and none after the
        // last.
        assertEquals(listOf(titles[0], titles[1], ad, titles[2], titles[3], ad, titles[4]), rows.map { label(it) })
        // The first article's subtitle is shown, and the third article's, in row 3 after the first
        // ad, is hidden.
        assertEquals(View.VISIBLE, rows[0].findViewById<View>(R.id.tvSubtitle).visibility)
        assertEquals(View.GONE, rows[3].findViewById<View>(R.id.tvSubtitle).visibility)
        // A plain launch opens no dialog, so neither the update prompt nor any other dialog
        // appears with the stubs as served.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun nativeAdRowsNeedAllThreeSwitches() {
        // Each pass clears the previous override and turns off one switch. With any one switch off
        // the list holds just the five titles, and the switch name labels a failing pass.
        for ((path, switch) in listOf(CONFIG_PATH to "isShowAds", CONFIG_PATH to "isShowNativeAd", GUIDE_PATH to "isShowNativeHome")) {
            responses.clear()
            responses[path] = 200 to stubWith(path, switch to false)
            assertEquals(switch, titles, rows(launchMainScreen()).map { label(it) })
            closeActivities()
        }
    }

    @Test
    fun bannersLandWhereTheGuidePutsThem() {
        for ((home, detail) in listOf("Top" to "Bottom", "Bottom" to "Top")) {
            responses[GUIDE_PATH] = 200 to stubWith(GUIDE_PATH, "positionBannerHome" to home, "positionBannerDetail" to detail)
            val main = launchMainScreen()
            rows(main)[0].performClick()
            // The click starts the details screen, which follow waits for. Each screen must then
            // hold the banner placeholder in the chosen frame and nothing in the other.
            for ((screen, position) in listOf(main to home, follow(main) to detail)) {
                val (shown, empty) = if (position == "Top") R.id.topBanner to R.id.bottomBanner else R.id.bottomBanner to R.id.topBanner
                assertEquals("Ad: banner SMALL", label(screen.findViewById<FrameLayout>(shown)!!))
                assertEquals(0, screen.findViewById<FrameLayout>(empty).childCount)
            }
            closeActivities()
        }
    }

    @Test
    fun searchFiltersByTitleOnSubmitAndClearingRestoresTheList() {
        val main = launchMainScreen()
        val search = main.findViewById<SearchView>(R.id.actionSearch)
        // Calling performFiltering directly by reflection computes a result without changing the
        // shown list, which stays at seven rows until publishResults runs.
        val filter = (main.findViewById<RecyclerView>(R.id.recyclerView).adapter as Filterable).filter
        Filter::class.java.getDeclaredMethod("performFiltering", CharSequence::class.java).apply { isAccessible = true }
            .invoke(filter, "controls")
        assertEquals("the worker's step leaves the shown list to publishResults", 7, rows(main).size)
        // The submitted query differs in case from the title and still matches; waitFor lets the
        // filter's worker thread post its result.
        search.setQuery("cONtrOLS", true)
        waitFor { rows(main).map { label(it) } == listOf("Controls") }
        // Clearing the query without submitting restores all seven rows.
        search.setQuery("", false)
        waitFor { rows(main).size == 7 }
    }

    @Test
    fun tappingARowOpensItsArticleAndAsksForTheInterstitial() {
        val main = launchMainScreen()
        // Row 1 is the second article, since the first ad row comes after two articles.
        rows(main)[1].performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(DetailsActivity::class.java.name, next.component!!.className)
        assertEquals(titles[1], next.getParcelableExtra("content", ContentItem::class.java)!!.title)
        assertEquals(listOf("Interstitial ad shown over MainActivity"),
            ShadowLog.getLogsForTag(AdsManagerWrapper.TAG).map { it.msg })
    }

    @Test
    fun articleShowsItsTitleAndHtmlAndTheUpArrowClosesIt() {
        val main = launchMainScreen()
        rows(main)[0].performClick()
        val details = follow(main) as AppCompatActivity
        assertEquals(titles[0], details.supportActionBar!!.title)
        val served = Gson().fromJson(File("stubs/server$GUIDE_PATH").readText(), GuideModel::class.java).content!![0]
        // The web view must have loaded the first article's details passed through embedArticle;
        // an item without details, below, loads nothing.
        assertEquals(served.details!!.embedArticle(), shadowOf(details.findViewById<WebView>(R.id.content)).lastLoadData.data)
        shadowOf(details).clickMenuItem(android.R.id.home)
        assertTrue(details.isFinishing)
        val empty = start(Intent(main, DetailsActivity::class.java).putExtra("content", ContentItem(title = "No details")))
        assertNull(shadowOf(empty.findViewById<WebView>(R.id.content)).lastLoadData)
    }

    @Test
    fun aboutShowsTheVersionAndOpensThePrivacyPolicy() {
        val main = launchMainScreen()
        shadowOf(main).clickMenuItem(R.id.actionAboutApp)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Version 1.0.0", dialog.findViewById<TextView>(R.id.tvVersion).text)
        // The negative button opens the privacy policy from the config as a view intent.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        val view = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://example.com/privacy-policy", view.dataString)
        closeActivities()
        // Relaunch with the policy set to null, where the same button must start nothing.
        responses[CONFIG_PATH] = 200 to stubWith(CONFIG_PATH, "urlPrivacyPolicy" to null)
        // From here Robolectric throws when a started intent resolves to no activity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val noPolicy = launchMainScreen()
        shadowOf(noPolicy).clickMenuItem(R.id.actionAboutApp)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertNull(shadowOf(noPolicy).nextStartedActivity)
    }

    @Test
    fun updatePromptOpensTheUrlAndBackClosesItOnlyWhenCancelable() {
        for (cancelable in listOf(false, true)) {
            // One pass with a prompt that back cannot dismiss, and one where it can.
            responses[CONFIG_PATH] = 200 to stubWith(CONFIG_PATH, "isOnRedirect" to true, "urlRedirect" to "https://example.com/new",
                "isOnRedirectAppCancelable" to cancelable)
            val main = launchMainScreen()
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals("Guide has an update", dialog.findViewById<TextView>(R.id.tvAppName).text)
            assertTrue(dialog.findViewById<TextView>(R.id.tvMessageUpdate).text.contains("Guide"))
            // The update button opens the redirect URL yet leaves the prompt showing.
            dialog.findViewById<View>(R.id.btnUpdate).performClick()
            assertEquals("https://example.com/new", shadowOf(main).nextStartedActivity.dataString)
            assertTrue(dialog.isShowing)
            dialog.onBackPressed()
            assertEquals(!cancelable, dialog.isShowing)
            closeActivities()
        }
    }

    @Test
    fun reviewRequestFailsQuietlyWithNoPlayStore() {
        val main = launchMainScreen()
        idle()
        val review = ShadowLog.getLogsForTag("PlayCore").map { it.msg }
        // Without a store on the device the review request is logged and fails without closing the
        // screen or changing the list.
        assertTrue(review.toString(), review.any { it.endsWith("requestInAppReview (com.ixmevio.guide)") })
        assertFalse(main.isFinishing)
        assertEquals(7, rows(main).size)
    }

    @Test
    fun backAsksBeforeLeavingAndNoStays() {
        val main = launchMainScreen()
        main.onBackPressed()
        // The exit prompt is an AppCompat dialog, unlike the about dialog's platform one.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        assertFalse(main.isFinishing)
        // Answering no closes the prompt and keeps the main screen open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertFalse(main.isFinishing)
    }
}
