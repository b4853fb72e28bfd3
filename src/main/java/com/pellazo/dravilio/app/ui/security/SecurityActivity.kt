/*
 * Lets the user delete their account from the security screen. Tapping the delete-account row
 * opens a confirmation dialog, and only the dialog's OK callback starts the work in mainScope:
 * delete the account, log out, return to the main route and close this screen.
 */
package com.pellazo.dravilio.app.ui.security

import android.os.Bundle
import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.pellazo.dravilio.app.R
import com.pellazo.dravilio.meat.dialog.ok_cancel.DialogOkCancel
import com.pellazo.dravilio.rice.ui.activity.BaseARouterActivity
import com.pellazo.dravilio.rice.ui.extent.onClick
import kotlinx.coroutines.launch

class SecurityActivity : BaseARouterActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_security)
        setupListener()
    }

    fun setupListener() {
        val securityDeleteAccountLL: LinearLayout = findViewById(R.id.securityDeleteAccountLL)
        securityDeleteAccountLL.onClick {
            val cancel = DialogOkCancel(this, "在注销账户之后，我们将停止为您提供产品或服务，永久删除您的个人信息及相关数据")
            cancel.setOkCallback {
                mainScope.launch {
                    // Steps run in order inside one coroutine: delete, log out, open the main
                    // route, reset its tab index to 0, then finish this activity.
                    appVM.delete_account()
                    com.pellazo.dravilio.rice.vm.appVM.logout()
                    ARouter.getInstance().build("/app/activity/main").navigation()
                    com.pellazo.dravilio.rice.vm.appVM.homeTabbarIndex.value = 0
                    finish()
                }
            }
            cancel.show()
        }
    }

}
