/*
 * Registers the app group's routes. Each loadInto call fills the given atlas with one RouteMeta
 * per path, tying that path to an activity or fragment class, its group name and the extras the
 * router injects into it. The router then finds a page by looking up its path in the atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pellazo.dravilio.app.ui.contact_us.ContactUserActivity;
import com.pellazo.dravilio.app.ui.guide.GuideActivity;
import com.pellazo.dravilio.app.ui.home.HomeFragment;
import com.pellazo.dravilio.app.ui.main.MainActivity;
import com.pellazo.dravilio.app.ui.make.MakeActivity;
import com.pellazo.dravilio.app.ui.opus.MyOpusActivity;
import com.pellazo.dravilio.app.ui.output.OutputActivity;
import com.pellazo.dravilio.app.ui.pay_coin.PayCoinActivity;
import com.pellazo.dravilio.app.ui.security.SecurityActivity;
import com.pellazo.dravilio.app.ui.template.TemplateActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map lists the injected extras, keyed by field name, with a type code in ARouter's
    // TypeKind order. Here 0 marks isShowWechat as a boolean, and later routes use 3 for int and 8
    // for String. The values -1 and Integer.MIN_VALUE are the route's priority and extra flags at
    // their defaults.
    atlas.put("/app/activity/contact_us", RouteMeta.build(RouteType.ACTIVITY, ContactUserActivity.class, "/app/activity/contact_us", "app", new java.util.HashMap<String, Integer>(){{put("isShowWechat", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/activity/guide", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/app/activity/guide", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/activity/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/activity/main", "app", null, -1, Integer.MIN_VALUE));
    // MakeActivity and OutputActivity each take opusId as an int extra.
    atlas.put("/app/activity/make", RouteMeta.build(RouteType.ACTIVITY, MakeActivity.class, "/app/activity/make", "app", new java.util.HashMap<String, Integer>(){{put("opusId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/activity/my_opus", RouteMeta.build(RouteType.ACTIVITY, MyOpusActivity.class, "/app/activity/my_opus", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/activity/output", RouteMeta.build(RouteType.ACTIVITY, OutputActivity.class, "/app/activity/output", "app", new java.util.HashMap<String, Integer>(){{put("opusId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/activity/pay_coin", RouteMeta.build(RouteType.ACTIVITY, PayCoinActivity.class, "/app/activity/pay_coin", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/activity/security", RouteMeta.build(RouteType.ACTIVITY, SecurityActivity.class, "/app/activity/security", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/activity/template", RouteMeta.build(RouteType.ACTIVITY, TemplateActivity.class, "/app/activity/template", "app", new java.util.HashMap<String, Integer>(){{put("templateId", 3); }}, -1, Integer.MIN_VALUE));
    // This is the only fragment route in the group, so the router creates a HomeFragment instance
    // for it instead of starting an activity.
    atlas.put("/app/fragment/home", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/app/fragment/home", "app", null, -1, Integer.MIN_VALUE));
  }
}
