/*
 * Shows the contact-us screen registered at /user/activity/contact_us and hides the WeChat entry
 * when isShowWechat is false. Tapping that entry opens a WeCom customer-service chat through the
 * WeChat Open SDK. Visibility is set only once in onCreate, so the field must already hold its
 * routed value by then.
 */
package com.pellazo.dravilio.app.ui.contact_us

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.pellazo.dravilio.app.R
import com.pellazo.dravilio.rice.ui.activity.BaseARouterActivity
import com.pellazo.dravilio.rice.ui.extent.onClick
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory

@Route(
    path = "/user/activity/contact_us",
)
class ContactUserActivity : BaseARouterActivity() {

    @JvmField
    @Autowired(name = "isShowWechat")
    var isShowWechat: Boolean = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)
        setupWechat()
        setupListener()
    }

    fun setupWechat() {
        val wxTV = findViewById<TextView>(R.id.contactUsWechatTV)
        wxTV.visibility = if (isShowWechat) View.VISIBLE else View.GONE
    }

    fun setupListener() {
        val wxTV = findViewById<TextView>(R.id.contactUsWechatTV)

        // Every tap creates a new API instance and sends a request naming the enterprise ID and
        // the service link the chat opens with.
        wxTV.onClick {
            val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
            val req = WXOpenCustomerServiceChat.Req()
            req.corpId = "YOUR_WECOM_CORP_ID"
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
            api.sendReq(req)
        }
    }

}
