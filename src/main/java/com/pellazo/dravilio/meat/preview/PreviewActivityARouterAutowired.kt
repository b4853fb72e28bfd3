/*
 * Copies the "imageUrl" and "base64" string extras of a PreviewActivity's intent into its fields,
 * each keeping the field's current value when there are no extras or the key is absent or null.
 */
package com.pellazo.dravilio.meat.preview

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PreviewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other target.
        val substitute = target as PreviewActivity
        substitute.imageUrl = if (substitute.intent.extras == null) substitute.imageUrl else substitute.intent.extras!!.getString("imageUrl", substitute.imageUrl)
        substitute.base64 = if (substitute.intent.extras == null) substitute.base64 else substitute.intent.extras!!.getString("base64", substitute.base64)
    }
}
