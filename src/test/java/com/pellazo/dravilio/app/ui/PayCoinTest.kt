/*
 * Tests of the coin-purchase screen, opened through its ARouter route after login. payCoin waits
 * until the balance text shows the starting coins, and buyWith opens the pay-channel popup and
 * taps a channel. lastOrder reads what the backend stored for the purchase, so a test can check
 * the price, coins and channel that were sent. Payment results come from the SDKs' own answers,
 * except in the paid Alipay case, which posts a result to the screen's handler.
 */
package com.pellazo.dravilio.app.ui

import android.graphics.Color
import android.os.Handler
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.pellazo.dravilio.app.R
import com.pellazo.dravilio.app.host.AppTest
import com.pellazo.dravilio.app.ui.pay_coin.PayCoinActivity
import com.pellazo.dravilio.meat.popwin.pay_channel.PayChannelPopWin
import com.pellazo.dravilio.rice.net.LoadState
import com.pellazo.dravilio.rice.vm.appVM
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Buying coins with the real payment SDKs, which answer unpaid here unless a test sets otherwise. */
class PayCoinTest : AppTest() {

    companion object {
        /**
         * The backend's orders list is a static field read through reflection, hence get(null);
         * lastOrder throws NoSuchElementException while the logged-in user has no order.
         */
        private val orders = ClassLoader.getSystemClassLoader().loadClass("stubserver.StubServer")
            .getDeclaredField("orders").apply { isAccessible = true }

        /** The backend's last order of the logged-in user. */
        fun lastOrder(): Map<*, *> = (orders.get(null) as List<*>).map { it as Map<*, *> }
            .last { it["pay_user_id"] == appVM.user.value!!.id }
    }

    private fun payCoin(): PayCoinActivity {
        login()
        ARouter.getInstance().build("/app/activity/pay_coin").navigation()
        // Waiting for the 100-coin text means the user has loaded before a test reads or taps
        // anything.
        return (startedActivity() as PayCoinActivity).also { p -> waitUntil { p.payCoinMyCoinTV().text == "我的金币：100个" } }
    }

    private fun PayCoinActivity.payCoinMyCoinTV() = findViewById<TextView>(R.id.payCoinMyCoinTV)

    /**
     * Price colours of the laid-out package rows in screen order; the selected package is drawn
     * white.
     */
    private fun PayCoinActivity.priceColors(): List<Int> {
        val rv = findViewById<RecyclerView>(R.id.payCoinItemRV)
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.payCoinItemPriceTV).currentTextColor }
    }

    /** Buy, then the channel [pick] chooses in the popup. */
    private fun PayCoinActivity.buyWith(pick: (PayChannelPopWin) -> View) {
        findViewById<View>(R.id.payCoinBuyRL).performClick()
        // The buy button must have opened the popup before the channel view is tapped.
        assertTrue(payChannelPopWin.isShowing)
        pick(payChannelPopWin).performClick()
    }

    @Test
    fun packagesShowLastSelectedAndTapMovesHighlight() {
        val pay = payCoin()
        // Three packages in order; the 13 texts cover the balance, each package's coins, price and
        // unit, the bonus lines and the last package's tag.
        assertEquals(listOf("我的金币：100个", "50金币", "5", "元", "200金币", "10", "元", "赠送100金币", "900金币", "30", "元", "赠送600金币", "推荐"),
            texts(pay.window.decorView).take(13))
        val white = Color.WHITE
        val gray = Color.parseColor("#999999")
        // The last package starts selected, and the others are drawn in #999999.
        assertEquals(listOf(gray, gray, white), pay.priceColors())
        // The video plays the app's raw demo resource, addressed by its resource id.
        assertTrue(shadowOf(pay.findViewById<VideoView>(R.id.payCoinVideoVV)).videoURIString.endsWith("/raw/" + R.raw.demo))
        screenshot(pay, "pay_coin")

        pay.findViewById<RecyclerView>(R.id.payCoinItemRV).getChildAt(0).performClick()
        // Lets the click's main-thread work run so the rows redraw with the new colours.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(listOf(white, gray, gray), pay.priceColors())
        // Prices are stored in hundredths of the shown amount: the first package shows 5 and holds
        // 500, and 30 becomes 3000 in the Alipay order.
        assertEquals(500, pay.payVipAdapter.selectItem.price)
    }

    @Test
    fun xiaomiChannelShowsCover() {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // Setting this CHANNEL value in the app's meta-data before payCoin opens the screen makes
        // it show the cover image instead of the video.
        pm.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().packageName).applicationInfo!!.metaData.putString("CHANNEL", "xiaomi")
        val pay = payCoin()
        assertEquals(View.GONE, pay.findViewById<View>(R.id.payCoinVideoVV).visibility)
        assertEquals(View.VISIBLE, pay.findViewById<View>(R.id.payCoinCoverIV).visibility)
    }

    @Test
    fun alipayUnpaidFails() {
        val pay = payCoin()
        pay.buyWith { it.alipayIV }
        // The unpaid answer can take seconds, hence the 10 s wait; the failure also closes the
        // popup.
        waitUntil(10000) { ShadowToast.getTextOfLatestToast() == "支付失败" }
        assertFalse(pay.payChannelPopWin.isShowing)
        val placed = lastOrder()
        // With the default last package selected, the order holds price 3000, 900 coins and the
        // alipay channel.
        assertEquals(listOf(3000, 900, "alipay"), listOf(placed["price"], placed["gold_coin"], placed["channel"]))
    }

    @Test
    fun alipayPaidShowsSuccessAndRefreshesUser() {
        val pay = payCoin()
        pay.findViewById<View>(R.id.payCoinBuyRL).performClick()
        var credited = false
        // Sets the backend balance to 1000 while the popup is open; the wait makes sure the call
        // has finished before the result is posted.
        appVM.viewModelScope.launch { appVM.user_save_gold_coin(1000); credited = true }
        waitUntil { credited }
        // Alipay here never answers paid and Robolectric cannot instrument PayTask for a shadow, so
        // the test posts the SDK's paid answer the way the pay thread does.
        val handler = PayCoinActivity::class.java.getDeclaredField("mHandler").apply { isAccessible = true }.get(pay) as Handler
        // Message what 1 carrying a resultStatus map is what the screen's handler reads as the
        // payment answer.
        handler.obtainMessage(1, mapOf("resultStatus" to "9000")).sendToTarget()
        waitUntil { ShadowToast.getTextOfLatestToast() == "支付成功" }
        assertFalse(pay.payChannelPopWin.isShowing)
        // After success the screen reloads the user, so the balance shows the 1000 saved above.
        waitUntil { pay.payCoinMyCoinTV().text == "我的金币：1000个" }
    }

    @Test
    fun wechatNotTakenKeepsPopup() {
        val pay = payCoin()
        // Selects the second package: 200 coins at a shown price of 10.
        pay.findViewById<RecyclerView>(R.id.payCoinItemRV).getChildAt(1).performClick()
        pay.buyWith { it.wxIV }
        // The SDK's answer comes in the same main-thread step that ends the loading.
        waitUntil { runCatching { lastOrder()["channel"] }.getOrNull() == "wechat" && appVM.loadState.value is LoadState.Success }
        assertEquals(listOf(1000, 200), listOf(lastOrder()["price"], lastOrder()["gold_coin"]))
        // An unpaid answer from this channel leaves the popup open.
        assertTrue(pay.payChannelPopWin.isShowing)
    }
}
