@file:JvmName("LoginActivityKt")

package com.pellazo.dravilio.app.ui.login

/**
 * Intent extra key holding the ARouter path to open after a successful login.
 */
const val AROUTER_REDIRECT_PATH_KEY = "AROUTER_REDIRECT_PATH_KEY"
