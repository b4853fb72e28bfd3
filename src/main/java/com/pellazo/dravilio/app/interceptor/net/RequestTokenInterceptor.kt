/*
 * Adds a header to each outgoing request before passing it down the chain. The header is named
 * tokenKey, which defaults to AppConfig.tokenKey, and carries "Bearer " plus appVM.token, read
 * fresh for every request.
 */
package com.pellazo.dravilio.app.interceptor.net

import com.pellazo.dravilio.rice.config.AppConfig
import com.pellazo.dravilio.rice.net.interceptor.BaseInterceptor
import com.pellazo.dravilio.rice.vm.appVM
import okhttp3.Interceptor
import okhttp3.Response

class RequestTokenInterceptor(val tokenKey: String = AppConfig.tokenKey) : BaseInterceptor() {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
            .addHeader(tokenKey, "Bearer ${appVM.token}")
            .build()
        return chain.proceed(request)
    }
}
