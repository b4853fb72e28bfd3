/*
 * Shows a splash screen and, until the user accepts the terms, a consent panel before opening the
 * main screen. onCreate restores the saved user first, then branches on appVM.isAgreePrivacy. If
 * not yet agreed, it loads a local HTML page into a WebView with JsBridge attached, wires the
 * yes/no buttons, and reveals the consent panel after 3000 ms. If already agreed, it opens the
 * main screen after 3000 ms. Accepting through the yes button or the dialog's OK saves the flag
 * before navigating, so later launches take the short path.
 */
package com.pellazo.dravilio.app.ui.guide

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.pellazo.dravilio.app.R
import com.pellazo.dravilio.app.ui.guide.js_bridge.JsBridge
import com.pellazo.dravilio.meat.dialog.ok_cancel.DialogOkCancel
import com.pellazo.dravilio.rice.ui.activity.BaseARouterActivity
import com.pellazo.dravilio.rice.ui.extent.onClick
import com.pellazo.dravilio.rice.vm.appVM

class GuideActivity: BaseARouterActivity() {
    /**
     * Registered on the WebView under the name "javaBridge", which is the name the page's scripts
     * must use.
     */
    val jsBridge = JsBridge()
    /**
     * Every delayed action goes through this one handler so that onDestroy can cancel all of them
     * together.
     */
    val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)
        //恢复登录状态
        appVM.recoverUserFromSP()
        //1：检查用户是否同意隐私政策
        if (!appVM.isAgreePrivacy) {
            //1.1：加载webview
            setupWebView()
            //1.2：设置监听器
            setupListener()
            //1.3：先展示启动页，3秒后展示隐私同意界面
            findViewById<LinearLayout>(R.id.guideAgreeLL).visibility = View.GONE
            // The panel starts hidden so the splash shows alone for the first 3000 ms.
            handler.postDelayed({
                findViewById<LinearLayout>(R.id.guideAgreeLL).visibility = View.VISIBLE
            }, 3000)
        } else {
            //2.1：如果已同意隐私政策，展示启动页三秒后跳转主页面
            findViewById<LinearLayout>(R.id.guideAgreeLL).visibility = View.GONE
            // No consent UI is wired on this path; the splash simply times out into the main
            // screen.
            handler.postDelayed({
                gotoMain()
            }, 3000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback, so backing out within the 3 seconds never
        // triggers gotoMain or the panel reveal later.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * 加载webview
     */
    fun setupWebView() {
        //1：开启js支持
        findViewById<WebView>(R.id.guideContentWV).settings.javaScriptEnabled = true
        //2：设置js桥接类对象
        findViewById<WebView>(R.id.guideContentWV).addJavascriptInterface(jsBridge, "javaBridge")
        //3：加载网页
        findViewById<WebView>(R.id.guideContentWV).loadUrl("file:///android_asset/web/guide.html")
    }

    /**
     * 设置监听器
     */
    fun setupListener() {
        //1：同意按钮被点击
        findViewById<TextView>(R.id.guideYesTV).onClick {
            //1.1：保存用户同意状态
            saveAgree()
            //1.2：进入主页面
            gotoMain()
        }
        //2：不同意按钮被点击
        findViewById<TextView>(R.id.guideNoTV).onClick {
            //2.1：隐藏用户同意信息视图
            findViewById<LinearLayout>(R.id.guideAgreeLL).visibility = View.GONE
            //2.2：提示对话框
            DialogOkCancel(this, "需同意《服务协议》和《隐私政策》后才能继续为您提供服务").apply {
                //2.2.1：用户确认同意，
                setOkCallback {
                    //2.2.1.1：保存用户同意状态
                    saveAgree()
                    //2.2.1.2：进入主页面
                    gotoMain()
                }
                //2.2.2：用户点击取消按钮，直接退出应用
                setCancelCallback {
                    // Declining closes only this activity and saves nothing, so the consent panel
                    // appears again on the next launch.
                    finish()
                }
                show()
                //2.2.3：设置按钮显示内容
                getOkTV().text = "同意并继续"
                getCancelTV().text = "退出应用"
            }
        }
    }
    fun gotoMain() {
        // Finishing right after navigating removes the guide from the back stack, so Back from the
        // main screen does not return here.
        ARouter.getInstance().build("/app/activity/main").navigation()
        finish()
    }

    /**
     * 保存用户同意状态
     */
    fun saveAgree() {
        // The flag is set before saveUserInSP so the write sees the agreed state, which
        // recoverUserFromSP reads back on the next launch.
        appVM.isAgreePrivacy = true
        appVM.saveUserInSP()
    }
}
