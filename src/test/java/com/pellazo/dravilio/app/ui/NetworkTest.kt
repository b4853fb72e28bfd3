/*
 * Tests of how the app's network layer behaves, seen through real screens: the bearer token on
 * each request, the need-login answer, the loading dialog, and the toasts for a timed-out or
 * offline call. Tests that check traffic call recordAnswers() before acting and then read the
 * request and response pairs it collected. The login-screen tests go through openLogin, which
 * types this test's phone number first.
 */
package com.pellazo.dravilio.app.ui

import android.content.ContextWrapper
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.pellazo.dravilio.app.R
import com.pellazo.dravilio.app.host.AppTest
import com.pellazo.dravilio.app.ui.login.LoginActivity
import com.pellazo.dravilio.meat.dialog.close.DialogClose
import com.pellazo.dravilio.rice.config.AppConfig
import com.pellazo.dravilio.rice.vm.appVM
import okhttp3.Interceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.InterruptedIOException

class NetworkTest : AppTest() {

    /**
     * "139" followed by eight random digits gives an 11-digit number, so each test can look up its
     * SMS code by its own number.
     */
    private val mobile = "139" + (10000000..99999999).random()

    /** From the app's start, the login route as ARouter opens it, with a phone number typed in. */
    private fun openLogin(): LoginActivity {
        // The app is launched first so that the ARouter navigation starts from its opening screen.
        launchApp()
        ARouter.getInstance().build("/user/activity/login").navigation()
        return (startedActivity() as LoginActivity).also {
            it.findViewById<EditText>(R.id.mobileET).setText(mobile)
        }
    }

    @Test
    fun everyRequestCarriesTheBearerToken() {
        val seen = recordAnswers()
        val main = startMain()
        login()
        main.findViewById<View>(R.id.profileLL).performClick()
        waitUntil { "user/get_user" in seen.paths() }
        // More than four answers shows that the header check below covers several requests, not
        // only get_user.
        assertTrue(seen.size > 4)
        seen.forEach { assertTrue(it.request.header("Authorization")!!.startsWith("Bearer")) }
        // single also fails if get_user was answered more than once.
        val user = seen.single { it.request.url.encodedPath.endsWith("/user/get_user") }
        assertEquals("Bearer ${appVM.token}", user.request.header("Authorization"))
        // The body can be read only once, and it must be a code-200 answer.
        assertTrue(user.body!!.string().startsWith("{\"code\":200,"))
    }

    @Test
    fun needLoginAnswerShowsCloseDialogThenLogsOutAndOpensLogin() {
        val main = startMain()
        login()
        // The backend does not accept this token, so the next request gets the need-login answer.
        appVM.token = "expired"
        main.findViewById<View>(R.id.profileLL).performClick()
        waitUntil { ShadowDialog.getLatestDialog() is DialogClose }
        val dialog = ShadowDialog.getLatestDialog() as DialogClose
        // The dialog's context wraps the main activity, so the dialog is shown over the current
        // screen.
        assertSame(main, (dialog.context as ContextWrapper).baseContext)
        assertEquals(listOf("提示", "请登录"), texts(dialog.window!!.decorView).take(2))

        // Closing the dialog logs out: the token and user id are cleared, and login starts as a
        // new task that clears the old one.
        dialog.closeTV.performClick()
        val login = startedActivity() as LoginActivity
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Masking keeps only the two flags, so any other flags on the intent do not matter.
        assertEquals(flags, login.intent.flags and flags)
        assertEquals(false, appVM.isLogin.value)
        assertEquals("", appVM.token)
        assertEquals("", appVM.user.value!!.id)
    }

    @Test
    fun loaderShowsWhileTheRequestRunsAndHidesAfter() {
        val login = openLogin()
        login.findViewById<View>(R.id.sendSmsCodeTV).performClick()
        // The loader is shown during the click itself, before the request has answered.
        val loader = ShadowDialog.getLatestDialog()
        assertSame(login, (loader.context as ContextWrapper).baseContext)
        assertTrue(loader.isShowing)
        waitUntil { !loader.isShowing }
        // A code stored for this test's number proves that the request reached the backend.
        assertNotNull(backend("lastCode", mobile))
    }

    @Test
    fun timeoutShowsWeakSignalMessage() {
        // what OkHttp throws when a call runs out of time
        AppConfig.getConfigurator().withInterceptor(Interceptor { throw InterruptedIOException("timeout") })
        openLogin().findViewById<View>(R.id.sendSmsCodeTV).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "网络信号不好，请稍后重试" }
    }

    @Test
    fun offlineCallDoesNotRunAndSaysNoNetwork() {
        val seen = recordAnswers()
        val login = openLogin()
        val app = RuntimeEnvironment.getApplication()
        // With no active network info, the app treats the device as offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        login.findViewById<View>(R.id.sendSmsCodeTV).performClick()
        // The toast is read without waiting, so it must appear during the click.
        assertEquals("网络连接不可用，请稍后重试", ShadowToast.getTextOfLatestToast())
        // The 300 ms wait and the looper idle give a late call time to show up; an empty record
        // and no stored code show that nothing was sent.
        Thread.sleep(300)
        shadowOf(login.mainLooper).idle()
        assertTrue(seen.isEmpty())
        assertNull(backend("lastCode", mobile))
    }
}
