package com.pellazo.dravilio.meat.preview

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PreviewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as PreviewActivity
        target.imageUrl = if (target.intent.extras == null) target.imageUrl else target.intent.extras!!.getString("imageUrl", target.imageUrl)
        target.base64 = if (target.intent.extras == null) target.base64 else target.intent.extras!!.getString("base64", target.base64)
    }
}
