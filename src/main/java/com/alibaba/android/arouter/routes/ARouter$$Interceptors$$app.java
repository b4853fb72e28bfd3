/*
 * Registers the app module's route interceptor, which the router runs before navigation in
 * ascending order of its integer key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.pellazo.dravilio.app.interceptor.aroute.ARouteLoginInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // Key 1 is this interceptor's priority and must not be shared with another interceptor.
    interceptors.put(1, ARouteLoginInterceptor.class);
  }
}
