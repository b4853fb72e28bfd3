/*
 * Copies the Int extra "opusId" from the launching intent into OutputActivity.opusId, keeping the
 * field's current value when the extra is absent.
 */
package com.pellazo.dravilio.app.ui.output

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OutputActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if the target is not an OutputActivity.
        val substitute = target as OutputActivity
        
            substitute.opusId = substitute.intent.getIntExtra("opusId", substitute.opusId)
    }
}
