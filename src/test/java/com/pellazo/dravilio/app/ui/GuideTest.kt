/*
 * Drives the first-launch guide screen: the consent panel shows only after 3 s, agreeing on the
 * panel or in the decline dialog saves consent and opens the main screen, exiting saves nothing,
 * saved consent skips the panel, and the terms link opens a web page.
 */
package com.pellazo.dravilio.app.ui

import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import com.blankj.utilcode.util.SPStaticUtils
import com.pellazo.dravilio.app.R
import com.pellazo.dravilio.app.host.AppTest
import com.pellazo.dravilio.app.ui.guide.GuideActivity
import com.pellazo.dravilio.app.ui.main.MainActivity
import com.pellazo.dravilio.meat.webview.activity.WebActivity
import com.pellazo.dravilio.rice.vm.AGREE_SP_KEY
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

class GuideTest : AppTest() {

    /**
     * Launches through the launcher intent and checks the panel is hidden at start and shown once
     * the main looper's clock has moved 3 s.
     */
    private fun guideWithPanel(): GuideActivity {
        val guide = launchApp() as GuideActivity
        val panel = guide.findViewById<View>(R.id.guideAgreeLL)
        assertEquals(View.GONE, panel.visibility)
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, panel.visibility)
        return guide
    }

    @Test
    fun firstStartShowsGuidePageAndAgreeOpensMain() {
        val guide = guideWithPanel()
        // The panel's text is the bundled guide page loaded from assets.
        assertEquals("file:///android_asset/web/guide.html",
            shadowOf(guide.findViewById<WebView>(R.id.guideContentWV)).lastLoadedUrl)
        guide.findViewById<View>(R.id.guideYesTV).performClick()
        // startedActivity waits for the intent the app sent and starts it, so this proves agreeing
        // navigated to MainActivity.
        assertTrue(startedActivity() is MainActivity)
        assertTrue(guide.isFinishing)
        assertTrue(SPStaticUtils.getBoolean(AGREE_SP_KEY))
    }

    @Test
    fun declineThenAgreeSavesAndOpensMain() {
        val guide = guideWithPanel()
        guide.findViewById<View>(R.id.guideNoTV).performClick()
        // Declining hides the panel and opens a confirm dialog whose texts, in layout order, are
        // message, cancel and OK.
        assertEquals(View.GONE, guide.findViewById<View>(R.id.guideAgreeLL).visibility)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(listOf("需同意《服务协议》和《隐私政策》后才能继续为您提供服务", "退出应用", "同意并继续"),
            texts(dialog.window!!.decorView))
        // Its OK button gives the same result as agreeing on the panel.
        dialog.findViewById<View>(com.pellazo.dravilio.meat.R.id.okCancelDialogOkTV).performClick()
        assertTrue(startedActivity() is MainActivity)
        assertTrue(SPStaticUtils.getBoolean(AGREE_SP_KEY))
    }

    @Test
    fun declineThenExitFinishesWithoutConsent() {
        val guide = guideWithPanel()
        guide.findViewById<View>(R.id.guideNoTV).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.pellazo.dravilio.meat.R.id.okCancelDialogCancelTV).performClick()
        assertTrue(guide.isFinishing)
        assertFalse(SPStaticUtils.getBoolean(AGREE_SP_KEY))
        // Null means no activity start was requested at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun savedConsentOpensMainAfterThreeSeconds() {
        SPStaticUtils.put(AGREE_SP_KEY, true)
        val guide = launchApp()
        // With consent already saved the panel never shows, and the main screen still opens after
        // the same 3 s.
        assertEquals(View.GONE, guide.findViewById<View>(R.id.guideAgreeLL).visibility)
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertTrue(startedActivity() is MainActivity)
        assertTrue(guide.isFinishing)
    }

    @Test
    fun guideLinkOpensTermsPageAndBackLeavesIt() {
        val guide = launchApp() as GuideActivity
        // Calls the page's bridge method directly, as the guide page's link would.
        guide.jsBridge.gotoServerPage()
        val screen = Robolectric.buildActivity(WebActivity::class.java, nextIntent()).setup()
        val web = screen.get()
        assertEquals("https://support.app.example/static/service_terms_android.html", web.mUrl)
        val webView = web.findViewById<WebView>(com.pellazo.dravilio.meat.R.id.mWebView)
        assertEquals(web.mUrl, shadowOf(webView).lastLoadedUrl)
        // the app went to the background and came back
        screen.pause().resume()
        // The web view is resumed together with its activity.
        assertTrue(shadowOf(webView).wasOnResumeCalled())
        // other keys, such as volume, are left to the system
        assertFalse(web.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)))
        // The page's own link followed inside the web view:
        shadowOf(webView).pushEntryToHistory(web.mUrl)
        // With two history entries the first back goes to the earlier page instead of closing.
        shadowOf(webView).pushEntryToHistory("https://support.app.example/static/privacy_policy_android.html")
        web.onKeyDown(KeyEvent.KEYCODE_BACK, null)
        // The first back pops the web history, so the screen stays open.
        assertFalse(web.isFinishing)
        web.onKeyDown(KeyEvent.KEYCODE_BACK, null)
        // The second back has no history left and finishes the activity.
        assertTrue(web.isFinishing)
    }
}
