/*
 * Constant route strings that these files pass to ARouter to open screens. Values are grouped by
 * their first segment (app, user, meat), and the second segment records whether the target is an
 * activity or a fragment. Being const val, they are inlined at each use site.
 */
package com.pellazo.dravilio.rice.route

/**
 * 功能性命名规范：
 * 1. 由两个以上的单词组成；
 * 2. 至少要包含两个'/'；
 * 3. 第一个节点表示该路由在单一模块中的分组, 也表示 moduleName;
 */
object RoutePath {


    /**
     * app 部分
     */
    const val app_main = "/app/activity/main"
    const val app_home = "/app/fragment/home"
    const val app_guide = "/app/activity/guide"
    const val app_make = "/app/activity/make"
    const val app_pay_coin = "/app/activity/pay_coin"
    const val app_my_opus = "/app/activity/my_opus"
    const val app_output = "/app/activity/output"
    const val app_template = "/app/activity/template"
    const val app_contact_us = "/app/activity/contact_us"
    const val app_security = "/app/activity/security"

    /**
     * 用户信息
     */
    const val user_profile = "/user/fragment/profile"
    const val user_login = "/user/activity/login"

    /**
     * meat 部分
     */
    const val meat_webview = "/meat/activity/webview"
    const val meat_preview = "/meat/activity/preview"



}
