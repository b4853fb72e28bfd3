package com.pellazo.dravilio.app

import android.view.View
import com.pellazo.dravilio.app.host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * README's start command: the host part only. It starts the launcher activity through its launcher
 * intent as Android would, lets 3 s pass, prints the visible texts and saves a screenshot.
 */
class StartApp : AppTest() {

    @Test
    fun start() {
        val activity = launchApp()
        // Three seconds lets the guide page's delayed steps run before the checks.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)

        println("Started ${activity.javaClass.simpleName}: " + texts(activity.window.decorView))
        println("Screenshot: " + screenshot(activity, "start").absolutePath)
        // Without saved consent, the launcher shows the agreement panel.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.guideAgreeLL).visibility)
    }
}
