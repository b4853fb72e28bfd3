/*
 * Registers the user group's login activity and profile fragment; a null parameter map means the
 * router injects no extras into either one.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pellazo.dravilio.app.ui.login.LoginActivity;
import com.pellazo.dravilio.app.ui.profile.ProfileFragment;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group name "user" must match the first path segment, because the router looks up this
    // path under that group.
    atlas.put("/user/activity/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/user/activity/login", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/fragment/profile", RouteMeta.build(RouteType.FRAGMENT, ProfileFragment.class, "/user/fragment/profile", "user", null, -1, Integer.MIN_VALUE));
  }
}
