/*
 * Confirms that the app's Application is App and that each of the 14 string constants in RoutePath
 * resolves, through ARouter's route table, to a destination class.
 */
package com.pellazo.dravilio.app

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.pellazo.dravilio.app.host.AppTest
import com.pellazo.dravilio.rice.route.RoutePath
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class RoutesTest : AppTest() {

    @Test
    fun startingTheAppFindsEveryRoute() {
        assertEquals(App::class.java, RuntimeEnvironment.getApplication().javaClass)
        val paths = RoutePath::class.java.declaredFields.filter { it.type == String::class.java }
            .map { it.get(null) as String }
        assertEquals(14, paths.size)
        for (path in paths) {
            val postcard = ARouter.getInstance().build(path)
            // completion fills in the destination from the loaded route groups and throws if no
            // route matches the path.
            LogisticsCenter.completion(postcard)
            assertEquals(path, postcard.path)
            assert(postcard.destination != null) { path }
        }
    }
}
