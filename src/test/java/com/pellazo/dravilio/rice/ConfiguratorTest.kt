package com.pellazo.dravilio.rice

import com.pellazo.dravilio.app.host.AppTest
import com.pellazo.dravilio.rice.config.AppConfig
import com.pellazo.dravilio.rice.config.ConfigKeys
import com.pellazo.dravilio.rice.loader.LoaderStyle
import okhttp3.Interceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ConfiguratorTest : AppTest() {

    @Test
    fun appConfiguresWhatTheNetworkReads() {
        assertEquals("http://127.0.0.1:$PORT/", AppConfig.apiHost)
        assertEquals("Authorization", AppConfig.tokenKey)
        assertEquals(401, AppConfig.needLoginCode)
        assertEquals(200, AppConfig.getConfiguration<Int>(ConfigKeys.SUCCESS_CODE))
        assertEquals(LoaderStyle.PacmanIndicator, AppConfig.getConfiguration<LoaderStyle>(ConfigKeys.LOADER_STYLE))
        assertSame(AppConfig.application, AppConfig.applicationContext)
    }

    @Test
    fun interceptorsAppendToOneSharedList() {
        val list = AppConfig.getConfiguration<ArrayList<Interceptor>>(ConfigKeys.INTERCEPTOR)!!
        val before = list.toList()
        val extra = Interceptor { it.proceed(it.request()) }
        val configurator = AppConfig.getConfigurator()
        assertSame(configurator, configurator.withInterceptor(extra))
        assertSame(list, AppConfig.getConfiguration(ConfigKeys.INTERCEPTOR))
        assertEquals(before + extra, list)
    }
}
