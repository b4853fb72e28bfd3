/*
 * Checks the JSON envelope of each response after the call returns. When its code equals
 * needLoginCode, it shows a login prompt on the foreground activity, and closing that prompt logs
 * out and opens the login screen in a cleared task. Every return path rebuilds the body from the
 * same text and media type. Unparseable bodies, and any response while the guide screen is
 * current, skip the check.
 */
package com.pellazo.dravilio.app.interceptor.net

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.parser.Feature
import com.pellazo.dravilio.meat.dialog.close.DialogClose
import com.pellazo.dravilio.rice.app.AppManager
import com.pellazo.dravilio.rice.config.AppConfig
import com.pellazo.dravilio.rice.net.bean.response.BaseResponseNoData
import com.pellazo.dravilio.rice.net.interceptor.BaseInterceptor
import com.pellazo.dravilio.rice.ui.activity.BaseARouterActivity
import com.pellazo.dravilio.rice.vm.appVM
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/** 需要登录的code */
val needLoginCode = AppConfig.needLoginCode

class ResponseInterceptor : BaseInterceptor() {


    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // string() consumes the stream, so the body is rebuilt before returning. A null body
        // becomes an empty string.
        val bodyStr = response.body?.string()
        val mediaType = response.body?.contentType()


        // Feature.IgnoreNotMatch skips JSON keys that have no matching field. Any parse error,
        // such as a non-JSON body, returns the text unchanged.
        val baseResponse: BaseResponseNoData = try {
            JSONObject.parseObject(bodyStr, BaseResponseNoData::class.java, Feature.IgnoreNotMatch)
        } catch (e: Exception) {
            return response.newBuilder()
                .body((bodyStr ?: "").toResponseBody(mediaType)).build()
        }

        if (BaseARouterActivity.currentActivityRoutePath == "/app/activity/guide")
            return response.newBuilder()
                .body((bodyStr ?: "").toResponseBody(mediaType)).build()

        if (baseResponse.code == needLoginCode) {
            // The interceptor runs on an OkHttp worker thread, so the dialog must be created and
            // shown on the current activity's UI thread.
            AppManager.instance.currentActivity().runOnUiThread {
                val close = DialogClose(
                    AppManager.instance.currentActivity(),
                    "提示",
                    "请登录"
                )
                close.setCloseCallback {
                    appVM.logout()
                    ARouter.getInstance().build("/user/activity/login")
                        .withFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                        ).navigation()
                }
                close.show()
            }
        }

        return response.newBuilder()
            .body((bodyStr ?: "").toResponseBody(mediaType)).build()
    }

}
