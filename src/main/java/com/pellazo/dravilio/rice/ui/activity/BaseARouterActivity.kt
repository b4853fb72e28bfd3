/*
 * Tracks which route the front activity belongs to. Each instance stores its own path, and the
 * shared companion field is rewritten on create, start and resume, so it follows the activity that
 * came forward last.
 */
package com.pellazo.dravilio.rice.ui.activity

import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.pellazo.dravilio.rice.route.RoutePath

open class BaseARouterActivity: BaseActivity() {

    //每个 Activity 的路由路径
    var aroutePath = ""

    companion object {
        //第一个启动的 activity 路由路径
        var isFirstActivity = true

        //APP 里每个可见 activity 的注册路径
        var currentActivityRoutePath = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // The first instance in the process takes the home route; later ones read the
        // "current_aroute_path" extra, or an empty string if it is absent.
        if (isFirstActivity) {
            //只有首个活动会出现这种情况
            aroutePath = RoutePath.app_home
            isFirstActivity = false
            currentActivityRoutePath = aroutePath
        } else {
            aroutePath = intent.getStringExtra("current_aroute_path") ?: ""
            currentActivityRoutePath = aroutePath
        }
    }

    override fun onStart() {
        super.onStart()
        currentActivityRoutePath = aroutePath
    }

    override fun onResume() {
        super.onResume()
        currentActivityRoutePath = aroutePath
    }


    fun gotoLogin() {

        ARouter.getInstance()
                .build(RoutePath.user_login)
                .navigation()


    }

}
