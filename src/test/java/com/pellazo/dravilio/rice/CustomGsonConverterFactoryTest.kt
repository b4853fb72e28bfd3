package com.pellazo.dravilio.rice

import com.pellazo.dravilio.app.host.AppTest
import com.pellazo.dravilio.rice.vm.appChannel
import com.pellazo.dravilio.rice.vm.appVM
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.IOException

class CustomGsonConverterFactoryTest : AppTest() {

    @Test
    fun successCodePassesDataAndAnotherFailsWithTheServersMsg() = runBlocking {
        val mobile = "139" + (10000000..99999999).random()
        assertEquals(200, appVM.service.send_sms_code(mobile).code)
        val wrong = assertThrows(IOException::class.java) {
            runBlocking { appVM.service.login_app_by_sms(mobile, "x", appChannel) }
        }
        assertEquals("验证码错误", wrong.message)
        val res = appVM.service.login_app_by_sms(mobile, backend("lastCode", mobile) as String, appChannel)
        assertEquals(200, res.code)
        assertFalse(res.data!!.token.isNullOrBlank())
        assertEquals(mobile, res.data!!.user!!.mobile)
    }
}
