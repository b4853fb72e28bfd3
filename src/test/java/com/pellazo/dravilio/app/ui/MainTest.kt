/*
 * Tests MainActivity: switching between home and profile tabs, the back key, and the update check
 * run at start. recordAnswers adds an OkHttp interceptor that copies each answer into a
 * CopyOnWriteArrayList, which the test can read while requests keep adding to it. It peeks at most
 * 1 shl 20 = 1,048,576 bytes, so the app still reads the full body. paths reduces the kept answers
 * to API paths, letting a test ask which requests were made. updateCheckDone holds once mainScope
 * has no child jobs left, and the update tests wait on it before looking for a dialog.
 */
package com.pellazo.dravilio.app.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pellazo.dravilio.app.R
import com.pellazo.dravilio.app.host.AppTest
import com.pellazo.dravilio.app.ui.main.MainActivity
import com.pellazo.dravilio.meat.dialog.ok_cancel.DialogOkCancel
import com.pellazo.dravilio.rice.config.AppConfig
import com.pellazo.dravilio.rice.vm.appVM
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CopyOnWriteArrayList

/** Records every answer, with the request as the app's interceptors left it; call before appVM is first used. */
fun recordAnswers(): MutableList<Response> = CopyOnWriteArrayList<Response>().also { seen ->
    AppConfig.getConfigurator().withInterceptor(Interceptor { chain ->
        chain.proceed(chain.request()).also { seen.add(it.newBuilder().body(it.peekBody(1 shl 20)).build()) }
    })
}

/**
 * Keeps what follows /api/ in each path, so /api/user/get_user becomes user/get_user; a path
 * without /api/ is kept whole.
 */
fun List<Response>.paths() = map { it.request.url.encodedPath.substringAfter("/api/") }

class MainTest : AppTest() {

    /**
     * Also true if mainScope never launched a child, so it only means nothing is still running.
     */
    private fun MainActivity.updateCheckDone() = mainScope.coroutineContext[Job]!!.children.none()

    private fun assertTab(main: MainActivity, id: Int, icon: Int, color: String) {
        // Comparing constantState checks the tab shows the expected drawable resource without
        // comparing pixels.
        assertEquals(ContextCompat.getDrawable(main, icon)!!.constantState,
            main.findViewById<ImageView>(id).drawable.constantState)
        // Any id other than homeImageView is taken as the profile tab.
        val label = if (id == R.id.homeImageView) R.id.homeTextView else R.id.profileTextView
        assertEquals(Color.parseColor(color), main.findViewById<TextView>(label).currentTextColor)
    }

    @Test
    fun tabsSwitchBetweenHomeAndProfileAndProfileAsksForTheUser() {
        val seen = recordAnswers()
        val main = startMain()
        login()
        waitUntil { main.homeFragment!!.isVisible }
        assertTrue(main.profileFragment!!.isHidden)
        assertTab(main, R.id.homeImageView, R.drawable.home_select, "#ffffff")
        assertTab(main, R.id.profileImageView, R.drawable.user, "#d9d9d9")

        main.findViewById<View>(R.id.profileLL).performClick()
        // Opening the profile tab sends user/get_user; the wait covers both that request and the
        // fragment switch.
        waitUntil { "user/get_user" in seen.paths() && main.profileFragment!!.isVisible }
        assertTrue(main.homeFragment!!.isHidden)
        assertTab(main, R.id.homeImageView, R.drawable.home, "#d9d9d9")
        assertTab(main, R.id.profileImageView, R.drawable.user_select, "#ffffff")
        screenshot(main, "main-profile")

        main.findViewById<View>(R.id.homeLL).performClick()
        waitUntil { main.homeFragment!!.isVisible }
        assertTrue(main.profileFragment!!.isHidden)
        assertTab(main, R.id.homeImageView, R.drawable.home_select, "#ffffff")
        screenshot(main, "main-home")
    }

    @Test
    fun backGoesToTheLauncherInsteadOfClosing() {
        val main = startMain()
        // Only a key-down is sent; the activity answers by starting the launcher's home intent and
        // does not finish.
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        val home = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, home.action)
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME))
        assertFalse(main.isFinishing)
    }

    @Test
    fun newerVersionOffersUpdateAndOkOpensTheMarket() {
        val app = RuntimeEnvironment.getApplication()
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${app.packageName}"))
        // Registers an app that can handle the market link, so the dialog's OK has an activity to
        // start.
        shadowOf(app.packageManager).addResolveInfoForIntent(market, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "market.app"; name = "Details" }
        })
        val main = startMain()
        waitUntil { main.updateCheckDone() }
        // Once the check is done, the latest dialog must be the ok/cancel dialog offering version
        // 1.0.13.
        val dialog = ShadowDialog.getLatestDialog() as DialogOkCancel
        assertTrue(dialog.isShowing)
        assertEquals("发现新版本:1.0.13，去升级?", texts(dialog.window!!.decorView)[0])
        // OK starts the market link for this package.
        dialog.findViewById<View>(com.pellazo.dravilio.meat.R.id.okCancelDialogOkTV).performClick()
        assertEquals(market.data, shadowOf(app).nextStartedActivity.data)
    }

    @Test
    fun currentVersionOffersNoUpdate() {
        val app = RuntimeEnvironment.getApplication()
        // With CHANNEL set before start, the check asks is_android_update; here it reports no
        // newer version, so detail is never fetched and no update dialog shows.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo.metaData.putString("CHANNEL", "huawei")
        // recordAnswers must run before appVM is first used, so it comes before startMain.
        val seen = recordAnswers()
        val main = startMain()
        waitUntil { main.updateCheckDone() }
        assertTrue("client_channel/is_android_update" in seen.paths())
        assertFalse("client_channel/detail" in seen.paths())
        assertFalse(ShadowDialog.getLatestDialog() is DialogOkCancel)
    }

    @Test
    fun showAppUpdateShowsTheChannelsVersionAndDescription() {
        val main = startMain()
        // Runs in mainScope outside the startup check, so the dialog's title, message and buttons
        // are tested on their own.
        main.mainScope.launch { main.showAppUpdate(appVM.channel_detail()!!) }
        waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("升级版本:1.0.13", shadowOf(dialog).title.toString())
        assertEquals("修复已知问题，优化制作速度", shadowOf(dialog).message.toString())
        assertEquals("下次再说", dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).text)
    }
}
