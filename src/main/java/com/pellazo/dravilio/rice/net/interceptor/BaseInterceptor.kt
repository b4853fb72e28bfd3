/*
 * Common supertype for the app's OkHttp interceptors; adds no behaviour itself.
 */
package com.pellazo.dravilio.rice.net.interceptor

import okhttp3.Interceptor

abstract class BaseInterceptor : Interceptor
