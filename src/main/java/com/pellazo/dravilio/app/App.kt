package com.pellazo.dravilio.app

import android.content.pm.PackageManager

import com.pellazo.dravilio.app.interceptor.net.RequestTokenInterceptor
import com.pellazo.dravilio.app.interceptor.net.ResponseInterceptor
import com.pellazo.dravilio.rice.app.BaseApp
import com.pellazo.dravilio.rice.config.AppConfig
import com.pellazo.dravilio.rice.loader.LoaderStyle

/**
 * The Application named in the manifest: configures AppConfig before anything reads it. The saved
 * session is restored by GuideActivity.
 */
class App : BaseApp() {

    override fun onCreate() {
        // BaseApp's onCreate runs before the configuration below exists.
        super.onCreate()
        // The token key is set before RequestTokenInterceptor is built, as its default argument
        // reads it.
        AppConfig.init(this)
            .withWebHost(getApiHostFromAndroidManifest())
            .withLoaderStyle(LoaderStyle.PacmanIndicator)
            .withNeedLoginCode(401)
            .withSuccessCode(200)
            .withTokenKey("Authorization")
            .withChannel("CHANNEL")
            .withDebug(BuildConfig.DEBUG)
            .withInterceptor(RequestTokenInterceptor())
            .withInterceptor(ResponseInterceptor())
            .configure()
    }

    /**
     * 清单文件中配置的接口地址（meta-data API_HOST）
     */
    private fun getApiHostFromAndroidManifest(): String {
        // GET_META_DATA is required; without it metaData is null.
        val appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        // A missing API_HOST meta-data gives an empty host instead of a crash.
        return appInfo.metaData?.getString("API_HOST") ?: ""
    }
}
