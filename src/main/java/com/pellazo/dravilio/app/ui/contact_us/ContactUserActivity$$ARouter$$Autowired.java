/*
 * Copies the boolean extra "isShowWechat" from the target ContactUserActivity's launch intent into
 * its isShowWechat field. When the extra is absent, the field keeps its current value, which is
 * true by default.
 */
package com.pellazo.dravilio.app.ui.contact_us;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ContactUserActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContactUserActivity substitute = (ContactUserActivity)target;
    substitute.isShowWechat = substitute.getIntent().getBooleanExtra("isShowWechat", substitute.isShowWechat);
  }
}
