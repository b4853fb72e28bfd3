/*
 * Gives the guide page's JavaScript two calls, each opening the shared web view route with a fixed
 * terms or policy address.
 */
package com.pellazo.dravilio.app.ui.guide.js_bridge

import android.webkit.JavascriptInterface

import com.alibaba.android.arouter.launcher.ARouter

class JsBridge {
    /**
     * 跳转到服务条款协议页面
     */
    @JavascriptInterface
    fun gotoServerPage() {
        // The address travels as the "mUrl" string extra, which the target page must read.
        ARouter.getInstance().build("/meat/activity/webview")
            .withString("mUrl", "https://support.app.example/static/service_terms_android.html")
            .navigation()
    }

    /**
     * 跳转到隐私政策页面
     */
    @JavascriptInterface
    fun gotoPrivacyPage() {
        ARouter.getInstance().build("/meat/activity/webview")
            .withString("mUrl", "https://support.app.example/static/privacy_policy_android.html")
            .navigation()
    }
}
