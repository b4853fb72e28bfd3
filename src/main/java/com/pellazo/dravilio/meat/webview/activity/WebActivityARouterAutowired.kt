package com.pellazo.dravilio.meat.webview.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as WebActivity
        target.mUrl = if (target.intent.extras == null) target.mUrl else target.intent.extras!!.getString("mUrl", target.mUrl)
    }
}
