/*
 * Drives the app's bottom popups in a Robolectric activity. Each test builds one popup on the
 * shared host activity and opens it through shown(), which flushes the main looper and checks that
 * the popup is open. The test then taps the popup's views and records what its callbacks receive
 * in a local list. The final assertion on that list checks which callbacks ran and in what order,
 * and isShowing checks after each tap show which actions close the popup. Wheel and list popups
 * are driven through their RecyclerViews, and toasts are read back through ShadowToast.
 */
package com.pellazo.dravilio.meat

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellazo.dravilio.app.host.AppTest
import com.pellazo.dravilio.meat.photo.PhotoMenuPopWin
import com.pellazo.dravilio.meat.popwin.BasePopWin
import com.pellazo.dravilio.meat.popwin.day.DaySelectPopWin
import com.pellazo.dravilio.meat.popwin.exercise_type.ExerciseTypeSelectPopWin
import com.pellazo.dravilio.meat.popwin.grade.GradeSelectPopWin
import com.pellazo.dravilio.meat.popwin.pay_channel.PayChannelPopWin
import com.pellazo.dravilio.meat.popwin.sex.SexSelectPopWin
import com.pellazo.dravilio.rice.util.DateUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class PopupsTest : AppTest() {

    /**
     * Built lazily, so each test instance sets up one activity on first use. Every popup in the
     * class is attached to it, and the photo test reads this activity's window alpha.
     */
    private val host by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    /**
     * Returns the receiver, so a test can show the popup and tap it in one chain. Idling the main
     * looper runs any work posted while showing, so the isShowing check sees the settled state.
     */
    private fun <T : BasePopWin> T.shown(): T = apply {
        showFromBottom()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(isShowing)
    }

    /**
     * Only rows the RecyclerView has laid out have a view holder. For a row that is not bound, the
     * !! throws instead of clicking, so positions must stay within the first screen of rows.
     */
    private fun RecyclerView.clickRow(position: Int) =
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    /**
     * Throws a NullPointerException if no toast was shown or if the latest toast has no view.
     */
    private fun lastToast() = texts(ShadowToast.getLatestToast().view!!)

    @Test
    fun photoMenuAsksPermissionThenRunsItsCallback() {
        // "close" never appears in the expected list, so neither cancel nor the dismissals in this
        // test may run closeCallback.
        val calls = mutableListOf<String>()
        val pop = PhotoMenuPopWin(host).apply {
            cameraCallback = { calls += "camera" }
            albumCallback = { calls += "album" }
            closeCallback = { calls += "close" }
        }.shown()
        assertSame(pop, shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow)
        // While the popup is shown, the host window alpha is 0.99; dismissing it restores 1.
        assertEquals(0.99f, host.window.attributes.alpha)
        // Before the permissions are granted, a camera tap leaves the popup open and does not run
        // cameraCallback. That is why calls holds only one "camera" although the button is tapped
        // twice.
        pop.cameraTV.performClick()
        assertTrue(pop.isShowing)
        // Granting through the shadow application makes the permission checks pass, so the next
        // tap closes the popup and runs the callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE)
        pop.cameraTV.performClick()
        assertFalse(pop.isShowing)
        assertEquals(1f, host.window.attributes.alpha)
        // Each pick dismisses the popup, so it is shown again before the next tap.
        pop.shown().albumTV.performClick()
        pop.shown().cancelTV.performClick()
        assertFalse(pop.isShowing)
        assertEquals(listOf("camera", "album"), calls)
    }

    @Test
    fun payChannelReportsTheTappedChannel() {
        val calls = mutableListOf<String>()
        val pop = PayChannelPopWin(host).apply {
            alipayCallback = { calls += "alipay" }
            wxCallback = { calls += "wx" }
        }
        // A channel tap closes the popup and runs only that channel's callback, so the list
        // follows tap order: wx, then alipay.
        pop.shown().wxIV.performClick()
        assertFalse(pop.isShowing)
        pop.shown().alipayIV.performClick()
        assertEquals(listOf("wx", "alipay"), calls)
    }

    @Test
    fun sexSubmitReportsNothingBoyOrGirl() {
        val got = mutableListOf<Int>()
        val pop = SexSelectPopWin(host).apply { selectCallback = { got += it } }
        // Submitting with nothing picked still reports 0; a boy pick reports 1 and a girl pick
        // reports 2, as the final list checks.
        pop.shown().submitButton.performClick()
        pop.shown().boyTV.performClick()
        // Only the chosen option shows its tick, so picking girl hides the boy tick again.
        assertEquals(View.VISIBLE, pop.yesBoyIV.visibility)
        pop.submitButton.performClick()
        pop.shown().girlTV.performClick()
        assertEquals(View.GONE, pop.yesBoyIV.visibility)
        pop.submitButton.performClick()
        assertFalse(pop.isShowing)
        assertEquals(listOf(0, 1, 2), got)
    }

    @Test
    fun gradeSubmitRefusesAnEmptyChoice() {
        val got = mutableListOf<String>()
        val pop = GradeSelectPopWin(host).apply { selectCallBack = { got += it } }.shown()
        // An empty submit shows a toast and keeps the popup open instead of calling back.
        pop.submitButton.performClick()
        assertEquals(listOf("请选择年级"), lastToast())
        assertTrue(pop.isShowing)
        // Positions are zero-based, so row 2 is the third entry, and that entry's text is what the
        // callback must receive.
        pop.gradeRecyclerView.clickRow(2)
        pop.submitButton.performClick()
        assertFalse(pop.isShowing)
        assertEquals(listOf("三年级"), got)
    }

    @Test
    fun exerciseTypeSubmitRefusesAnEmptyChoice() {
        val got = mutableListOf<String>()
        val pop = ExerciseTypeSelectPopWin(host).apply { selectCallBack = { got += it } }.shown()
        pop.submitButton.performClick()
        assertEquals(listOf("请选择题型"), lastToast())
        assertTrue(pop.isShowing)
        // Row 3 is the fourth entry, and its text is what the callback must report.
        pop.typeRecyclerView.clickRow(3)
        pop.submitButton.performClick()
        assertFalse(pop.isShowing)
        assertEquals(listOf("计算题"), got)
    }

    @Test
    fun daySelectClampsAndReportsOnClose() {
        val got = mutableListOf<List<Int>>()
        val pop = DaySelectPopWin(host).apply { selectCallback = { y, m, d -> got += listOf(y, m, d) } }.shown()
        // The year wheel runs from 2000 up to the current year, so its list grows each year while
        // this assertion stays valid.
        assertEquals((2000..DateUtil.getCurrentYear()).toList(), pop.yearSelectAdapter.data)
        assertEquals((1..12).toList(), pop.monthSelectAdapter.data)
        assertEquals((1..31).toList(), pop.daySelectAdapter.data)
        // the month wheel turned to February by the user, with the 15th chosen
        pop.setDay(15)
        // Adapter position 1 is month 2. Idling for two seconds lets the smooth scroll settle
        // before selectMonth is read.
        pop.monthRecyclerView.smoothScrollToPosition(1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(2, 15), listOf(pop.selectMonth, pop.selectDay))
        // The day list is rebuilt to the new month's length. lastDayOfMonth uses the current year,
        // so February has 28 or 29 entries.
        assertEquals((1..DateUtil.lastDayOfMonth(2)).toList(), pop.daySelectAdapter.data)
        // Index 14 holds day 15, so the day wheel must sit with the chosen day as its last fully
        // visible row.
        assertEquals(14, (pop.dayRecyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition())
        pop.setMonth(4)
        assertEquals((1..30).toList(), pop.daySelectAdapter.data)
        // Out-of-range values do not move to the nearest bound: 1999, 13 and 0 each fall back to
        // the first entry, giving 2000, 1 and 1.
        pop.setYear(1999); pop.setMonth(13); pop.setDay(0)
        assertEquals(listOf(2000, 1, 1), listOf(pop.selectYear, pop.selectMonth, pop.selectDay))
        // A day past the month's end is handled the same way: February has no 30th, so the day
        // becomes 1.
        pop.setYear(2005); pop.setMonth(2); pop.setDay(30)
        assertEquals(listOf(2005, 2, 1), listOf(pop.selectYear, pop.selectMonth, pop.selectDay))
        pop.setDay(28)
        // Cancel reports nothing. The selection is reported only when the popup is closed by a tap
        // on its content view.
        pop.dayCancelButton.performClick()
        assertTrue(got.isEmpty())
        pop.shown().contentView.performClick()
        assertFalse(pop.isShowing)
        assertEquals(listOf(listOf(2005, 2, 28)), got)
    }
}
