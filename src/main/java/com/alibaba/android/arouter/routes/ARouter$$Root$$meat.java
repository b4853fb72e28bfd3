/*
 * Maps the group name "meat" to ARouter$$Group$$meat, whose loadInto the router calls to fill the
 * atlas with that group's routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$meat implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("meat", ARouter$$Group$$meat.class);
  }
}
