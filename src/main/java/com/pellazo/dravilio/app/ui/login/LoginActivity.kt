/*
 * Drives an SMS-code login screen where the phone number, the agreement tick and the code are each
 * checked before a tap acts, and any failed check shows a toast. Sending a code starts a shared
 * countdown in appVM.smsSecond. A Timer lowers that countdown once per second, an observer
 * relabels the send button from it, and a positive value blocks resending. The login request goes
 * to appVM, and an observer of appVM.isLogin leaves the screen once it turns true.
 */
package com.pellazo.dravilio.app.ui.login

import android.graphics.Color
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.pellazo.dravilio.app.R
import com.pellazo.dravilio.meat.headerbar.HeaderBar
import com.pellazo.dravilio.rice.ui.activity.BaseARouterActivity
import com.pellazo.dravilio.rice.ui.extent.onClick
import com.pellazo.dravilio.rice.util.isPhone
import com.pellazo.dravilio.rice.vm.appChannel
import com.pellazo.dravilio.rice.vm.appVM
import es.dmoral.toasty.Toasty
import java.util.Timer
import java.util.TimerTask

/**
 * Intent extra key read after login; a non-blank value is used as the route, and the whole intent
 * extras are passed along with it.
 */
const val AROUTER_REDIRECT_PATH_KEY = "AROUTER_REDIRECT_PATH_KEY"

class LoginActivity: BaseARouterActivity() {
    /**
     * The getter ignores the backing field, so the setter has no visible effect. Each read
     * re-checks the current input in this order: agreement, then phone, then code. It shows only
     * the first failing toast.
     */
    var isValid = false
        set(value) {
            field = value
        }
        get() {
            if (!isCheck) {
                Toasty.error(this, "请同意《服务协议》和《隐私政策》").show()
                return false
            }
            if(!findViewById<EditText>(R.id.mobileET).text.toString().isPhone) {
                Toasty.error(this, "请输入正确手机号码").show()
                return false
            }

            if(findViewById<EditText>(R.id.smsCodeET).text.toString().isEmpty()) {
                Toasty.error(this, "请输入正确验证码").show()
                return false
            }
            return true
        }
    /**
     * Each read checks only the phone format and is used before requesting a code.
     */
    var isValidMobile = false
        set(value) {
            field = value
        }
        get() {
            if(!findViewById<EditText>(R.id.mobileET).text.toString().isPhone) {
                Toasty.error(this, "请输入正确手机号码").show()
                return false
            }
            return true
        }
    /**
     * Starts unticked, so every login attempt fails until the check image is tapped.
     */
    var isCheck = false
    /**
     * Replaced on every resetTimer call, and reading it before the first call throws.
     */
    lateinit var timer : Timer
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login)
        setupListener()
    }

    fun setupListener() {
        setupLoaderListener()

        findViewById<HeaderBar>(R.id.loginHeaderbar).leftView.onClick {
            ARouter.getInstance().build("/app/activity/main").navigation()
            appVM.homeTabbarIndex.value = 0
            finish()
        }

        findViewById<TextView>(R.id.sendSmsCodeTV).onClick {
            // The phone is checked before the countdown, so an invalid number shows a toast even
            // while a countdown is running.
            if(!isValidMobile)  {
                return@onClick
            }
            // A null value counts as 0, meaning no countdown is running.
            if((appVM.smsSecond.value ?: 0)  > 0)  {
                return@onClick
            }

            val mobile = findViewById<EditText>(R.id.mobileET).text.toString()

            appVM.send_sms_code(mobile)

            // The countdown starts as soon as the request is issued, whatever its outcome.
            resetTimer()
        }

        findViewById<TextView>(R.id.loginSubmitTV).onClick {
            if(!isValid)  {
                return@onClick
            }
            val mobile = findViewById<EditText>(R.id.mobileET).text.toString()
            val smsCode = findViewById<EditText>(R.id.smsCodeET).text.toString()
            appVM.login_app_by_sms(mobile, smsCode, appChannel)
        }

        findViewById<TextView>(R.id.loginServiceTV).onClick {
            ARouter.getInstance().build("/meat/activity/webview")
                .withString("mUrl", "https://help.example/static/service_terms_android.html")
                .navigation()
        }


        findViewById<TextView>(R.id.loginPrivacyTV).onClick {
            ARouter.getInstance().build("/meat/activity/webview")
                .withString("mUrl", "https://help.example/static/privacy_policy_android.html")
                .navigation()
        }


        findViewById<ImageView>(R.id.loginCheckIV).onClick {
            isCheck = !isCheck
            if(isCheck) {
                findViewById<ImageView>(R.id.loginCheckIV).setImageResource(R.drawable.check_green)
            } else {
                findViewById<ImageView>(R.id.loginCheckIV).setImageResource(R.drawable.ring_gray)
            }
        }

        // For example, 42 shows "42s" in grey, and 0 or below restores the original label.
        appVM.smsSecond.observe(this) {
            if(it > 0) {
                findViewById<TextView>(R.id.sendSmsCodeTV).text = "${it}s"
                findViewById<TextView>(R.id.sendSmsCodeTV).setTextColor(Color.parseColor("#999999"))
            } else  {
                findViewById<TextView>(R.id.sendSmsCodeTV).text = "获取验证码"
                findViewById<TextView>(R.id.sendSmsCodeTV).setTextColor(Color.parseColor("#666666"))
            }
        }

        // After login, go to the redirect path if one was passed, otherwise to the main page
        appVM.isLogin.observe(this) {
            // False values are ignored, so only a change to true navigates.
            if(!it) {
                return@observe
            }
            val path = intent.getStringExtra(AROUTER_REDIRECT_PATH_KEY) ?: ""
            val bundle = intent.extras
            if(path.isNotBlank()) {
                ARouter.getInstance().build(path).with(bundle).navigation()
                finish()
            } else  {
                ARouter.getInstance().build("/app/activity/main").navigation()
                finish()
            }

        }
    }

    /**
     * Sets 60 synchronously on the main thread, then ticks on the Timer's own thread, which is why
     * the task uses postValue. The first tick comes after 1000 ms, so 60 reaches 0 after about 60
     * seconds.
     */
    fun resetTimer() {
        timer = Timer()
        appVM.smsSecond.value = 60

        timer.schedule(object: TimerTask(){
            override fun run() {
                val second: Int = appVM.smsSecond.value ?: 0
                // The tick after reaching 0 cancels the timer, which stops about one second after
                // the label resets.
                if(second <= 0) {
                    timer.cancel()
                } else {
                    appVM.smsSecond.postValue(second - 1)
                }
            }
        }, 1000, 1000)
    }
}
