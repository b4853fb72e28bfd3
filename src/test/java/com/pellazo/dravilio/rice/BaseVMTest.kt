/*
 * Sends two requests through the shared app view model to the test backend and records each
 * loadState value as a string, with Fail carrying its message.
 */
package com.pellazo.dravilio.rice

import com.pellazo.dravilio.app.host.AppTest
import com.pellazo.dravilio.rice.net.LoadState
import com.pellazo.dravilio.rice.vm.appChannel
import com.pellazo.dravilio.rice.vm.appVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class BaseVMTest : AppTest() {

    @Test
    fun launchReportsLoadingThenSuccessOrFail() {
        val states = mutableListOf<String>()
        // observeForever keeps receiving for the rest of the run, so the list is cleared between
        // the two requests.
        appVM.loadState.observeForever { states += if (it is LoadState.Fail) "Fail:" + it.msg else it.javaClass.simpleName }
        // 139 plus eight random digits gives an 11-digit number that usually differs from run to
        // run.
        val mobile = "139" + (10000000..99999999).random()
        appVM.send_sms_code(mobile)
        // Requests finish asynchronously; exactly two states are expected, Loading and then the
        // result.
        waitUntil { states.size == 2 }
        assertEquals(listOf("Loading", "Success"), states)
        assertFalse((backend("lastCode", mobile) as String?).isNullOrEmpty())

        states.clear()
        // The wrong code "x" must fail with the server's message and leave isLogin false.
        appVM.login_app_by_sms(mobile, "x", appChannel)
        waitUntil { states.size == 2 }
        assertEquals(listOf("Loading", "Fail:验证码错误"), states)
        assertEquals(false, appVM.isLogin.value)
    }
}
