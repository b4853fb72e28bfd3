/*
 * When ARouter calls inject, copies the "templateId" int extra from the launching intent into
 * TemplateActivity.templateId, and also looks up ARouter's SerializationService.
 */
package com.pellazo.dravilio.app.ui.template

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Injects the "templateId" intent extra into TemplateActivity.
class `TemplateActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as TemplateActivity
    // If the extra is absent, the field keeps its current value, which is 0 unless it was set
    // earlier.
    substitute.templateId = substitute.getIntent().getIntExtra("templateId", substitute.templateId)
  }
}
