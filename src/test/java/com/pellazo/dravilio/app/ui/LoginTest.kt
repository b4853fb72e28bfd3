/*
 * Tests the login screen and the route guard around it. openLogin starts MainActivity and routes
 * to the login path, keeping each LoginActivity in logins so the @After hook can cancel its
 * countdown timer. The helpers type into the phone and code fields, click views and run the main
 * looper; sendCode asks backend for the code issued to the random mobile. Tests cover the input
 * checks and their toasts, the countdown, wrong and right codes, protected routes sent through
 * login with their extras, the terms links, and a saved session that survives restart and is
 * cleared by logout.
 */
package com.pellazo.dravilio.app.ui

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPStaticUtils
import com.pellazo.dravilio.app.R
import com.pellazo.dravilio.app.host.AppTest
import com.pellazo.dravilio.app.interceptor.aroute.AROUTER_REDIRECT_PATH_KEY
import com.pellazo.dravilio.app.ui.login.LoginActivity
import com.pellazo.dravilio.app.ui.main.MainActivity
import com.pellazo.dravilio.app.ui.template.TemplateActivity
import com.pellazo.dravilio.meat.headerbar.HeaderBar
import com.pellazo.dravilio.meat.webview.activity.WebActivity
import com.pellazo.dravilio.rice.vm.TOKEN_SP_KEY
import com.pellazo.dravilio.rice.vm.appVM
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast

/** The activity class an intent opens. */
val Intent.target get() = Class.forName(component!!.className).kotlin

/** A new start of the process: the in-memory session is gone, only what was saved remains. */
fun AppTest.restart(): MainActivity {
    // Clearing these four appVM fields drops what a live process holds in memory, so after
    // startMain only what the app reads back on start is left;
    // newStartRestoresSessionAndLogoutClearsIt relies on this.
    appVM.token = ""
    appVM.user.value = null
    appVM.isLogin.value = false
    appVM.selectAvatarIndex.value = 0
    return startMain()
}

class LoginTest : AppTest() {
    /**
     * Every login screen opened by a test, kept so each countdown can be stopped afterwards.
     */
    private val logins = mutableListOf<LoginActivity>()
    /**
     * An eight-digit random tail after 139 gives an eleven-digit number, drawn again for each test
     * instance.
     */
    private val mobile = "139" + (10000000..99999999).random()
    /**
     * Route names under /app/activity that need a login; both route tests walk this list.
     */
    private val protected = listOf("template", "my_opus", "pay_coin", "output", "make", "security", "contact_us")

    @After
    fun stopCountdowns() = logins.forEach { runCatching { it.timer.cancel() } }

    private fun openLogin(): LoginActivity {
        startMain()
        ARouter.getInstance().build("/user/activity/login").navigation()
        return (startedActivity() as LoginActivity).also { logins += it }
    }

    private fun LoginActivity.type(mobile: String, code: String = "") {
        findViewById<EditText>(R.id.mobileET).setText(mobile)
        findViewById<EditText>(R.id.smsCodeET).setText(code)
    }

    private fun LoginActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        // Runs the queued main-thread work so toasts and view changes from the click are in place
        // before the asserts.
        ShadowLooper.idleMainLooper()
    }

    private fun LoginActivity.sendCode(): String {
        type(mobile)
        tap(R.id.sendSmsCodeTV)
        var code: String? = null
        // lastCode is null until a code has been issued for this number; the lambda stores the
        // answer in code as part of the check.
        waitUntil { code = backend("lastCode", mobile) as String?; code != null }
        return code!!
    }

    private fun LoginActivity.submit(code: String) {
        type(mobile, code)
        // Ticks the agreement box before submitting; without the tick, submit is refused with a
        // toast.
        tap(R.id.loginCheckIV)
        tap(R.id.loginSubmitTV)
    }

    @Test
    fun refusesWithoutTickPhoneOrCode() {
        val login = openLogin()
        // Ten digits starting with 2 are rejected before any request, so no code exists for that
        // number.
        login.type("2391234567")
        login.tap(R.id.sendSmsCodeTV)
        assertEquals("请输入正确手机号码", getTextOfLatestToast())
        assertNull(backend("lastCode", "2391234567"))
        // A valid number and a code but no tick: the agreement toast comes first.
        login.type(mobile, "1234")
        login.tap(R.id.loginSubmitTV)
        assertEquals("请同意《服务协议》和《隐私政策》", getTextOfLatestToast())
        login.tap(R.id.loginCheckIV)
        // Ticked now, a ten-digit number is still refused at submit.
        login.type("1391234567", "1234")
        login.tap(R.id.loginSubmitTV)
        assertEquals("请输入正确手机号码", getTextOfLatestToast())
        // type with only the mobile sets the code field to "", so the empty code is refused.
        login.type(mobile)
        login.tap(R.id.loginSubmitTV)
        assertEquals("请输入正确验证码", getTextOfLatestToast())
        assertFalse(appVM.isLogin.value!!)
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun codeIsSentAndCountsDownWithoutResending() {
        val login = openLogin()
        val label = login.findViewById<TextView>(R.id.sendSmsCodeTV)
        val code = login.sendCode()
        // Seeing two countdown steps in a row shows the timer is running.
        waitUntil { label.text == "59s" }
        waitUntil { label.text == "58s" }
        // A tap during the countdown must neither reset the label to 60s nor request a new code;
        // the 300 ms sleep gives a stray request time to change lastCode before the compare.
        login.tap(R.id.sendSmsCodeTV)
        assertNotEquals("60s", label.text)
        Thread.sleep(300)
        assertEquals(code, backend("lastCode", mobile))
    }

    @Test
    fun wrongCodeShowsServerMessageAndStaysLoggedOut() {
        val login = openLogin()
        login.sendCode()
        // Code "1" cannot match the issued one; the toast shows the message from the server's
        // answer.
        login.submit("1")
        waitUntil { getTextOfLatestToast() == "验证码错误" }
        assertFalse(appVM.isLogin.value!!)
        assertFalse(login.isFinishing)
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun rightCodeOpensMainAndSavesSession() {
        val login = openLogin()
        login.submit(login.sendCode())
        assertTrue(startedActivity() is MainActivity)
        assertTrue(login.isFinishing)
        assertEquals(mobile, appVM.user.value!!.mobile)
        // The token held in memory equals the one saved in preferences, which restart reads back.
        assertEquals(appVM.token, SPStaticUtils.getString(TOKEN_SP_KEY))
        screenshot(login, "login")
    }

    @Test
    fun protectedRouteGoesToLoginAndBackWithItsExtras() {
        startMain()
        // While logged out the template route goes to login with its path in the redirect extra;
        // after login, templateId 3 and the path come back on the intent that opens
        // TemplateActivity.
        ARouter.getInstance().build("/app/activity/template").withInt("templateId", 3).navigation()
        val login = (startedActivity() as LoginActivity).also { logins += it }
        assertEquals("/app/activity/template", login.intent.getStringExtra(AROUTER_REDIRECT_PATH_KEY))
        login.submit(login.sendCode())
        val opened = nextIntent()
        assertEquals(TemplateActivity::class, opened.target)
        assertEquals(3, opened.getIntExtra("templateId", 0))
        assertEquals("/app/activity/template", opened.getStringExtra("current_aroute_path"))
        assertTrue(login.isFinishing)
    }

    @Test
    fun termsPrivacyAndBackLinks() {
        val login = openLogin()
        // Each link opens WebActivity with a URL ending in the page name plus _android.html.
        for ((id, page) in listOf(R.id.loginServiceTV to "service_terms", R.id.loginPrivacyTV to "privacy_policy")) {
            login.tap(id)
            val web = nextIntent()
            assertEquals(WebActivity::class, web.target)
            assertTrue(web.getStringExtra("mUrl")!!.endsWith("/${page}_android.html"))
        }
        // The header's left view leaves login and returns to MainActivity.
        login.findViewById<HeaderBar>(R.id.loginHeaderbar).leftView.performClick()
        assertTrue(startedActivity() is MainActivity)
        assertTrue(login.isFinishing)
    }

    @Test
    fun loggedOutProtectedRoutesGoToLoginAndWhitelistPasses() {
        startMain()
        for (name in protected) {
            ARouter.getInstance().build("/app/activity/$name").navigation()
            val intent = nextIntent()
            assertEquals(LoginActivity::class, intent.target)
            assertEquals("/app/activity/$name", intent.getStringExtra(AROUTER_REDIRECT_PATH_KEY))
        }
        // These three paths pass the guard while logged out and reach their own targets.
        for (path in listOf("/user/activity/login", "/app/activity/guide", "/meat/activity/webview")) {
            ARouter.getInstance().build(path).navigation()
            assertEquals(path, nextIntent().getStringExtra("current_aroute_path"))
        }
    }

    @Test
    fun loggedInEveryRoutePasses() {
        // login() runs before startMain, so the guard sees a logged-in user on every route.
        login()
        startMain()
        for (name in protected) {
            ARouter.getInstance().build("/app/activity/$name").navigation()
            val intent = nextIntent()
            assertNotEquals(LoginActivity::class, intent.target)
            assertEquals("/app/activity/$name", intent.getStringExtra("current_aroute_path"))
        }
    }

    @Test
    fun newStartRestoresSessionAndLogoutClearsIt() {
        login(mobile)
        // The avatar index is saved with the user, so restart can check that it comes back.
        appVM.selectAvatarIndex.value = 2
        appVM.saveUserInSP()
        val token = appVM.token
        restart()
        assertTrue(appVM.isLogin.value!!)
        assertEquals(mobile, appVM.user.value!!.mobile)
        assertEquals(token, appVM.token)
        assertEquals(2, appVM.selectAvatarIndex.value)
        // After logout, the restarted app has no session: the user is not null but has an empty
        // id, the token is empty and the avatar index is back at 0.
        appVM.logout()
        restart()
        assertFalse(appVM.isLogin.value!!)
        assertEquals("", appVM.user.value!!.id)
        assertEquals("", appVM.token)
        assertEquals(0, appVM.selectAvatarIndex.value)
    }
}
