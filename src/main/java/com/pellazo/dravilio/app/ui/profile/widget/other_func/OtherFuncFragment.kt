/*
 * Shows a menu of account and app actions, where each row routes through ARouter to another
 * screen. Nothing is loaded when the view appears: onViewCreated calls init, which only attaches
 * click listeners, so all behavior runs on taps. Two rows open the same webview route and differ
 * only in the page passed as mUrl. Logout works through appVM, and contact-us passes a flag from
 * appVM to the next screen.
 */
package com.pellazo.dravilio.app.ui.profile.widget.other_func

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.pellazo.dravilio.app.R
import com.pellazo.dravilio.rice.ui.extent.onClick
import com.pellazo.dravilio.rice.vm.appVM
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class OtherFuncFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_other_func, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    fun init() {
        setupListener()
    }

    fun setupListener() {
        // 点击充值
        requireView().findViewById<LinearLayout>(R.id.funcPayCoinLL).onClick {
            ARouter.getInstance().build("/app/activity/pay_coin").navigation()
        }

        // 点击作品
        requireView().findViewById<LinearLayout>(R.id.funcMyOpusLL).onClick {
            ARouter.getInstance().build("/app/activity/my_opus").navigation()
        }

        // 点击隐私
        requireView().findViewById<LinearLayout>(R.id.funcPrivacyLL).onClick {
            ARouter.getInstance().build("/meat/activity/webview")
                .withString("mUrl", "https://support.example/static/privacy_policy_android.html")
                .navigation()
        }

        // 点击服务条款
        requireView().findViewById<LinearLayout>(R.id.funcServiceLL).onClick {
            ARouter.getInstance().build("/meat/activity/webview")
                .withString("mUrl", "https://support.example/static/service_terms_android.html")
                .navigation()
        }

        // 点击账号安全
        requireView().findViewById<LinearLayout>(R.id.funcAccountSafeLL).onClick {
            ARouter.getInstance().build("/app/activity/security").navigation()
        }

        // 点击登出
        requireView().findViewById<LinearLayout>(R.id.funcAccountLogoutLL).onClick {
            // appVM.logout() runs first, and then the home tab index is set back to 0, the first
            // tab.
            appVM.logout()
            appVM.homeTabbarIndex.value = 0
        }

        // 点击联系我们
        requireView().findViewById<LinearLayout>(R.id.funcContactUsLL).onClick {
            // The route is built and navigated inside a coroutine launched on MainScope, which
            // runs on the main dispatcher. isShowWechat takes the result of
            // appVM.is_android_audit().
            MainScope().launch {
                ARouter.getInstance().build("/app/activity/contact_us")
                    .withBoolean("isShowWechat", appVM.is_android_audit())
                    .navigation()
            }

        }
    }
}
