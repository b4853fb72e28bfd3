/*
 * Injects router arguments into a MakeActivity by copying the "opusId" int extra from its intent
 * into the opusId field, and keeps the field's current value when the extra is absent.
 */
package com.pellazo.dravilio.app.ui.make

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MakeActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws ClassCastException for any target that is not a MakeActivity.
        val substitute: MakeActivity = target as MakeActivity
        substitute.opusId = substitute.intent.getIntExtra("opusId", substitute.opusId)
    }
}
