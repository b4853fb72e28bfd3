package com.pellazo.dravilio.app.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPStaticUtils
import com.pellazo.dravilio.rice.config.AppConfig
import com.pellazo.dravilio.rice.loader.Loader
import com.pellazo.dravilio.rice.ui.activity.BaseARouterActivity
import com.pellazo.dravilio.rice.config.ConfigKeys
import com.pellazo.dravilio.app.ui.main.MainActivity
import com.pellazo.dravilio.rice.vm.AGREE_SP_KEY
import com.pellazo.dravilio.rice.vm.appChannel
import com.pellazo.dravilio.rice.vm.appVM
import okhttp3.Interceptor
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Runs the app under Robolectric against the stand-in backend (stubs/server), which is started
 * once per JVM from the JVM's own class loader so that every Robolectric sandbox shares it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppTest {

    /**
     * Runs after the App has configured AppConfig, so this host replaces the manifest's host.
     */
    @Before
    fun pointAtBackend() {
        // Another port (-Dstub.port) lets test runs of several checkouts share this machine.
        if (PORT != 8765) AppConfig.getConfigurator().withWebHost("http://127.0.0.1:$PORT/")
    }

    @After
    fun resetHost() {
        // ARouter's, the configuration's, the routes', the loader's and SPUtils' static state outlive
        // the Application of one test, as a new process would not.
        SPStaticUtils.clear()
        BaseARouterActivity.currentActivityRoutePath = ""
        BaseARouterActivity.isFirstActivity = true
        Loader.stopLoading()
        ARouter.openDebug()
        // Lets the next test's App initialise ARouter again.
        ARouter.getInstance().destroy()
        // Emptied so the next App's interceptors are not added to this test's.
        AppConfig.getConfiguration<ArrayList<Interceptor>>(ConfigKeys.INTERCEPTOR)?.clear()
    }

    /**
     * Runs the main looper until [done] holds, while the backend answers on its own threads; the
     * looper's clock moves on as the waiting goes, so delayed posts (list checks, frames) run too.
     */
    fun waitUntil(timeoutMs: Long = 8000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Moves the looper clock 20 ms per round, so delayed posts come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            // Throws IllegalStateException after timeoutMs of real time (8 s by default).
            check(System.currentTimeMillis() < end) { "timed out" }
            // A real sleep gives the backend's threads time to answer.
            Thread.sleep(20)
        }
    }

    /** Logs a new user in through the app's own calls, with the code the backend sent by SMS. */
    fun login(mobile: String = "139" + (10000000..99999999).random()): String {
        // A random 139 number plus eight digits, so each call logs in a new user.
        appVM.send_sms_code(mobile)
        var code: String? = null
        // Polls the backend's lastCode hook until an SMS code for mobile exists.
        waitUntil { code = backend("lastCode", mobile) as String?; code != null }
        appVM.login_app_by_sms(mobile, code!!, appChannel)
        waitUntil { appVM.isLogin.value == true }
        return mobile
    }

    /** Starts the launcher activity through its launcher intent, as Android does. */
    fun launchApp(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // Null only if the manifest has no launcher activity; the !! then fails the test.
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** Starts the app with consent given (and the saved session, if any) and returns the main screen. */
    fun startMain(): MainActivity {
        SPStaticUtils.put(AGREE_SP_KEY, true)
        launchApp()
        // With consent saved, the guide opens the main screen after about three seconds.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        return startedActivity() as MainActivity
    }

    /** The intent of the activity that the app asked for last, once ARouter's thread has sent it. */
    fun nextIntent(): Intent {
        var intent: Intent? = null
        // Polled, because ARouter may start the activity from its own thread.
        waitUntil { intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; intent != null }
        return intent!!
    }

    /** Starts the activity that the app asked for last, as Android would. */
    fun startedActivity(): Activity = start(nextIntent())

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    companion object {
        /**
         * Defaults to 8765. pointAtBackend changes the host only when another port is given.
         */
        val PORT: Int = Integer.getInteger("stub.port", 8765)
        /**
         * Loaded through the system class loader, not the sandbox's, so one server serves every
         * sandbox. start runs once, when the companion first loads.
         */
        private val server: Class<*> = ClassLoader.getSystemClassLoader().loadClass("stubserver.StubServer")
            .also { it.getMethod("start", Int::class.java).invoke(null, PORT) }

        /** Calls one of the backend's static test hooks. */
        fun backend(hook: String, vararg args: Any?): Any? =
            server.methods.first { it.name == hook }.invoke(null, *args)

        /** The texts of the visible TextViews under [view], in layout order. */
        fun texts(view: View): List<String> = when {
            // Hidden subtrees are skipped whole; blank texts are dropped.
            view.visibility != View.VISIBLE -> listOf()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> listOf()
        }

        /** Draws the activity's window into target/screens/<name>.png. */
        fun screenshot(activity: Activity, name: String): File {
            val decor = activity.window.decorView
            // Needs a laid-out window; a width or height of zero makes createBitmap throw.
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(android.graphics.Canvas(bitmap))
            val file = File("target/screens/$name.png").also { it.parentFile.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return file
        }
    }
}
