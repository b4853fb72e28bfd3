/*
 * Copies the "mUrl" intent extra into WebActivity.mUrl and keeps the field's current value when
 * the intent has no extras or no such key.
 */
package com.pellazo.dravilio.meat.webview.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a WebActivity, or this cast throws ClassCastException.
        val substitute = target as WebActivity
        substitute.mUrl = if (substitute.intent.extras == null) substitute.mUrl else substitute.intent.extras!!.getString("mUrl", substitute.mUrl)
    }
}
