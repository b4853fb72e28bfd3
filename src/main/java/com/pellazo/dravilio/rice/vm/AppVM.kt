package com.pellazo.dravilio.rice.vm

import com.pellazo.dravilio.rice.app.BaseApp
import com.pellazo.dravilio.rice.config.AppConfig

private const val ANDROID_IS_AUDIT_SP_KEY = "ANDROID_IS_AUDIT_SP_KEY"

const val AGREE_SP_KEY = "AGREE_SP_KEY"

/**
 * token
 */
const val TOKEN_SP_KEY = "TOKEN_SP_KEY"

/**
 * 用户信息
 */
const val USER_SP_KEY = "USER_SP_KEY"

/**
 * 用户头像
 */
const val AVATAR_SP_KEY = "AVATAR_SP_KEY"

/**
 * Casts the application to BaseApp on every read, so it throws ClassCastException if
 * AppConfig.application is any other Application.
 */
val appVM: AppVM
    get() = (AppConfig.application as BaseApp).appVM

/**
 * 清单文件中配置的渠道
 */
val appChannel: String
    get() = (AppConfig.application as BaseApp).getChannelFromAndroidManifest()
