/*
 * Gives static access to the shared Configurator singleton and typed reads of its map, with
 * defaults for optional keys. init must run first, because the context, application, package name
 * and configure() all read the stored context and throw when it is missing.
 */
package com.pellazo.dravilio.rice.config

import android.app.Application
import android.content.Context
import android.os.Handler

object AppConfig {

    fun init(context: Context): Configurator {
        getConfigurator().getConfigs()[ConfigKeys.APPLICATION_CONTEXT] = context.applicationContext
        return getConfigurator()
    }

    fun getConfigurator(): Configurator {
        return Configurator.getInstance()
    }

    fun <T> getConfiguration(key: Any): T? {
        return getConfigurator().getConfiguration(key)
    }

    fun getApplicationContext(): Context {
        return getConfiguration(ConfigKeys.APPLICATION_CONTEXT)!!
    }

    /**
     * The getter is renamed for the JVM so its signature does not clash with
     * getApplicationContext().
     */
    @get:JvmName("applicationContext") val applicationContext: Context get() = getApplicationContext()

    fun getApplication(): Application {
        return getConfiguration(ConfigKeys.APPLICATION_CONTEXT)!!
    }

    @get:JvmName("application") val application: Application get() = getApplication()

    fun getPackageName(): String {
        return getApplicationContext().packageName
    }

    fun getHandler(): Handler? {
        return getConfiguration<Handler>(ConfigKeys.HANDLER)
    }

    /**
     * Falls back to 3 when withHttpTimeOut was never called.
     */
    val timeout: Long get() {
        return getConfiguration(ConfigKeys.HTTP_TIME_OUT) ?: 3
    }

    val tokenKey: String get() {
        return getConfiguration(ConfigKeys.TOKEN_KEY) ?: "Authorization"
    }

    val needLoginCode: Int get() {
        return getConfiguration(ConfigKeys.NEED_LOGIN_CODE) ?: 0
    }

    /**
     * Throws when withWebHost was never called.
     */
    val apiHost: String get() {
        return getConfiguration(ConfigKeys.API_HOST)!!
    }
}
