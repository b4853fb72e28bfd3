package com.pellazo.dravilio.app.interceptor.aroute

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.pellazo.dravilio.rice.ui.activity.BaseARouterActivity
import com.pellazo.dravilio.rice.vm.appVM

/**
 * Extra key on the login route that holds the path requested before the redirect to login.
 */
const val AROUTER_REDIRECT_PATH_KEY = "AROUTER_REDIRECT_PATH_KEY"  // 重定向路径Key

/** 登录拦截器 */
class ARouteLoginInterceptor : IInterceptor {

    lateinit var mContext: Context

    override fun init(context: Context) {
        this.mContext = context
        ARouter.getInstance().inject(this)
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        val path = postcard?.path ?: ""
        // Navigating to the route already on screen is dropped; onInterrupt ends it, or ARouter's
        // thread would wait for the interceptor's timeout.
        if (path == BaseARouterActivity.Companion.currentActivityRoutePath) {
            callback?.onInterrupt(null)
            return
        }
        // Only a login value of true counts as logged in; false or null falls through to the
        // whitelist.
        if (appVM.isLogin.value == true) {
            postcard?.extras?.putString("current_aroute_path", path)
            callback?.onContinue(postcard)
        } else {
            // These routes stay open without login. Every other route is sent to login.
            when(path) {
                "/user/activity/login",
                "/app/activity/main",
                "/app/fragment/home",
                "/app/activity/guide",
                "/meat/activity/webview" -> {
                    postcard?.extras?.putString("current_aroute_path", path) // 常规当前页面页面路由
                    callback?.onContinue(postcard)
                }
                else -> {
                    // Replaces the requested navigation (ended with onInterrupt): the original
                    // extras go to login, along with the requested path under
                    // AROUTER_REDIRECT_PATH_KEY, so login can return to it.
                    ARouter.getInstance()
                        .build("/user/activity/login")
                        .with(postcard?.extras)
                        .withString("current_aroute_path", path)  // 常规当前页面页面路由
                        .withString(AROUTER_REDIRECT_PATH_KEY, postcard?.path ?: "")
                        .navigation()
                    callback?.onInterrupt(null)
                }
            }
        }
    }

}
