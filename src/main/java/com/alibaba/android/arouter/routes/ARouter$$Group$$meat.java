/*
 * Registers the meat group's preview and web view pages, each keyed by its path and listing the
 * String extras it has injected.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pellazo.dravilio.meat.preview.PreviewActivity;
import com.pellazo.dravilio.meat.webview.activity.WebActivity;

import java.util.Map;

public class ARouter$$Group$$meat implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Type code 8 marks both imageUrl and base64 as String extras, and neither meat route changes
    // the default priority or extra flags.
    atlas.put("/meat/activity/preview", RouteMeta.build(RouteType.ACTIVITY, PreviewActivity.class, "/meat/activity/preview", "meat", new java.util.HashMap<String, Integer>(){{put("imageUrl", 8); put("base64", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/meat/activity/webview", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/meat/activity/webview", "meat", new java.util.HashMap<String, Integer>(){{put("mUrl", 8); }}, -1, Integer.MIN_VALUE));
  }
}
