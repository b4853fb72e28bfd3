package com.pellazo.dravilio.app.interceptor.aroute

/**
 * Extra key on the login route that holds the path requested before the redirect to login.
 */
const val AROUTER_REDIRECT_PATH_KEY = "AROUTER_REDIRECT_PATH_KEY"  // 重定向路径Key
