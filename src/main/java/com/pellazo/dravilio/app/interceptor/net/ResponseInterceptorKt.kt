package com.pellazo.dravilio.app.interceptor.net

import com.pellazo.dravilio.rice.config.AppConfig

/** 需要登录的code */
val needLoginCode = AppConfig.needLoginCode
