/*
 * Holds application-wide settings in one map shared through a singleton, filled by chained
 * with-methods and read through getConfiguration. Setup runs as AppConfig.init, then any
 * with-calls, then configure(), which initializes the utility library and ARouter from the stored
 * context and debug flag. Values are stored untyped, so a reader's type argument must match what
 * the with-method stored.
 */
package com.pellazo.dravilio.rice.config

import android.app.Application
import android.os.Handler
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.pellazo.dravilio.rice.loader.LoaderStyle
import com.pellazo.dravilio.rice.util.LogUtil
import okhttp3.Interceptor

class Configurator private constructor() {

    /**
     * These are object declarations, so the map, the handler and the interceptor list each exist
     * once, however Configurator is constructed.
     */
    private object CONFIGS : HashMap<Any, Any>()

    /**
     * It is built with no looper argument, so it binds to the looper of the thread that first
     * reaches the init block below.
     */
    private object HANDLER : Handler()

    private object INTERCEPTORS : ArrayList<Interceptor>()

    companion object {

        private object Holder {
            val instance = Configurator()
        }

        /**
         * Holder's instance is created on the first call here, not when the companion loads.
         */
        fun getInstance(): Configurator {
            return Holder.instance
        }
    }

    init {
        CONFIGS[ConfigKeys.HANDLER] = HANDLER
    }

    fun configure() {
        Utils.init(AppConfig.getApplication())
        initARouter()
    }

    fun withLoaderStyle(loaderStyle: LoaderStyle): Configurator {
        CONFIGS[ConfigKeys.LOADER_STYLE] = loaderStyle
        return this
    }

    fun withLoaderDelayed(delayed: Long): Configurator {
        CONFIGS[ConfigKeys.LOADER_DELAYED] = delayed
        return this
    }

    fun withWebHost(host: String): Configurator {
        CONFIGS[ConfigKeys.API_HOST] = host
        return this
    }

    fun withHttpTimeOut(timeout: Long): Configurator {
        CONFIGS[ConfigKeys.HTTP_TIME_OUT] = timeout
        return this
    }

    /**
     * Every call appends to the same list and stores it again, so interceptors accumulate in call
     * order rather than replacing each other.
     */
    fun withInterceptor(interceptor: Interceptor): Configurator {
        INTERCEPTORS.add(interceptor)
        CONFIGS[ConfigKeys.INTERCEPTOR] = INTERCEPTORS
        return this
    }

    fun withDebug(isDebug: Boolean): Configurator {
        CONFIGS[ConfigKeys.IS_DEBUG] = isDebug
        return this
    }

    fun withNeedLoginCode(code: Int): Configurator {
        CONFIGS[ConfigKeys.NEED_LOGIN_CODE] = code
        return this
    }

    fun withTokenKey(tokenKey: String): Configurator {
        CONFIGS[ConfigKeys.TOKEN_KEY] = tokenKey
        return this
    }
    fun withChannel(channel: String): Configurator {
        CONFIGS[ConfigKeys.CHANNEL] = channel
        return this
    }

    fun withSuccessCode(code: Int): Configurator {
        CONFIGS[ConfigKeys.SUCCESS_CODE] = code
        return this
    }

    fun withJavascriptInterface(name: String): Configurator {
        CONFIGS[ConfigKeys.JAVASCRIPT_INTERFACE] = name
        return this
    }

    fun withDefaultAvatar(imageId: Int): Configurator {
        CONFIGS[ConfigKeys.DEFAULT_AVATAR] = imageId
        return this
    }

    fun withDefaultImage(url: String): Configurator {
        CONFIGS[ConfigKeys.DEFAULT_IMAGE] = url
        return this
    }

    /**
     * Returns null when the key was never stored.
     */
    fun <T> getConfiguration(key: Any): T? {
        return try {
            CONFIGS[key] as T
        } catch (e: Exception) {
            LogUtil.e("获取配置项：${key}失败")
            null
        }
    }

    /**
     * Returns the live map, not a copy; AppConfig.init writes the context into it directly.
     */
    fun getConfigs():HashMap<Any,Any>{
        return CONFIGS;
    }

    private fun initARouter() {
        // ARouter logging and debug mode stay on unless debug is explicitly disabled
        val isDebug = AppConfig.getConfiguration<Boolean>(ConfigKeys.IS_DEBUG) ?: true
        if (isDebug) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(AppConfig.getApplicationContext() as Application?)
    }

}
