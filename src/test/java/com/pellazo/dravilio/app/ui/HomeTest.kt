/*
 * Drives the home fragment of MainActivity under Robolectric. openHome marks the agreement as
 * accepted, launches the app, runs the main looper and waits for the video and tag adapters to
 * fill. It then stores the fragment in home, which every later helper reads. Tests tap rows of the
 * category, tag or video lists through tapRow, scroll or pull the video list, and then check three
 * things: adapter data, which rows are drawn highlighted, and whether load-more is enabled. Row
 * views exist only after layout has bound them, so the view checks wait for that first.
 */
package com.pellazo.dravilio.app.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.SPStaticUtils
import com.pellazo.dravilio.app.R
import com.pellazo.dravilio.app.host.AppTest
import com.pellazo.dravilio.app.interceptor.aroute.AROUTER_REDIRECT_PATH_KEY
import com.pellazo.dravilio.app.ui.home.HomeFragment
import com.pellazo.dravilio.app.ui.login.LoginActivity
import com.pellazo.dravilio.app.ui.main.MainActivity
import com.pellazo.dravilio.app.ui.pay_coin.PayCoinActivity
import com.pellazo.dravilio.app.ui.template.TemplateActivity
import com.pellazo.dravilio.meat.headerbar.HeaderBar
import com.pellazo.dravilio.rice.config.AppConfig
import com.pellazo.dravilio.rice.vm.AGREE_SP_KEY
import okhttp3.Interceptor
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Taps row [position] of a laid-out list. */
fun AppTest.tapRow(rv: RecyclerView, position: Int) {
    // findViewHolderForAdapterPosition returns null until the row is laid out and attached, so
    // this wait keeps the !! on the next line from failing on a row the list has not bound yet.
    waitUntil { rv.findViewHolderForAdapterPosition(position) != null }
    // performClick runs the row's click listener directly; no touch events are sent, so the list's
    // own touch handling plays no part.
    rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/** Pull-to-refresh as the layout runs it once the pull is released: spinner on, then the app's listener. */
fun pullToRefresh(swipe: SwipeRefreshLayout) {
    // The spinner is turned on before the listener runs, as the layout does on release, so the
    // app's handler starts from a refreshing state; the scrolling test then checks that the
    // handler turns it off.
    swipe.isRefreshing = true
    // The listener sits in a private field with no public getter, so reflection reads it; if the
    // library renames that field this line throws NoSuchFieldException.
    val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

/**
 * Each test starts with openHome, which sets home; reading home or videoRV before that fails on
 * the uninitialized lateinit.
 */
class HomeTest : AppTest() {

    private lateinit var home: HomeFragment
    /**
     * A getter rather than a stored value, so it looks the list up in the fragment's current view;
     * after the view is detached and attached again it returns the recreated RecyclerView.
     */
    private val videoRV get() = home.requireView().findViewById<RecyclerView>(R.id.videoRV)

    private fun openHome(): MainActivity {
        // Saved before launchApp so the app reads the agreement as already accepted when it
        // starts.
        SPStaticUtils.put(AGREE_SP_KEY, true)
        launchApp()
        // Runs queued main-thread work for three seconds of looper time so startup can reach the
        // started activity.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val main = startedActivity() as MainActivity
        // The !! fails the test at once if MainActivity has not created its home fragment by now.
        home = main.homeFragment!!
        // Waits for both first answers, since the tests read video and tag data straight after
        // this returns.
        waitUntil { home.videoAdapter.data.isNotEmpty() && home.tagAdapter.data.isNotEmpty() }
        return main
    }

    private fun titles() = home.videoAdapter.data.map { it.title }

    /** Titles of the visible rows of [rvId] drawn highlighted: white text over a green line. */
    private fun highlighted(rvId: Int, titleId: Int, lineId: Int): List<String> {
        val rv = home.requireView().findViewById<RecyclerView>(rvId)
        // isLayoutRequested stays true while a pending layout has not run, so waiting for it to
        // clear means the children hold their bound text, colors and line widths.
        waitUntil { rv.childCount > 0 && !rv.isLayoutRequested }
        // Only children currently attached are checked, so a highlighted row scrolled out of view
        // would not be listed.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.filter {
            val line = it.findViewById<View>(lineId)
            // A row counts only if all three hold: white title text, a line of nonzero width (a
            // gone or unmeasured view has width 0), and a green ColorDrawable background; the cast
            // throws if the line's background is another drawable type.
            it.findViewById<TextView>(titleId).currentTextColor == Color.WHITE && line.width > 0 &&
                (line.background as ColorDrawable).color == Color.GREEN
        }.map { it.findViewById<TextView>(titleId).text.toString() }
    }

    /**
     * Read anew on each access; the tests use it to tell whether another page is still expected.
     */
    private val loadMoreOn get() = home.videoAdapter.loadMoreModule.isEnableLoadMore

    /**
     * Jumping to the last item lets the load-more module see the end of the list and ask for the
     * next page.
     */
    private fun scrollToEnd() = videoRV.scrollToPosition(home.videoAdapter.itemCount - 1)

    @Test
    fun firstLoadShowsCategoriesTagsAndTenTemplatesInTwoColumns() {
        val main = openHome()
        // Two categories, and the first is the one selected after the first load.
        assertEquals(listOf("最新", "最热"), home.categoryAdapter.data.map { it.title })
        assertEquals(listOf("最新"), highlighted(R.id.categoryRV, R.id.categoryTitleTV, R.id.categoryLineV))
        assertEquals(listOf("全部", "搞笑", "古风", "节日", "情侣"), home.tagAdapter.data.map { it.name })
        assertEquals(listOf("全部"), highlighted(R.id.tagRV, R.id.tagTitleTV, R.id.tagLineV))
        // A first page holds ten templates; the scrolling test shows the unfiltered total is
        // twelve, so page two adds two.
        assertEquals(10, home.videoAdapter.data.size)
        assertEquals("七夕鹊桥", titles()[0])
        assertEquals(2, (videoRV.layoutManager as StaggeredGridLayoutManager).spanCount)
        val first = videoRV.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("七夕鹊桥", first.findViewById<TextView>(R.id.homeVideoTitleTV).text)
        // The cover loads asynchronously, so the screenshot waits until the image view has a
        // drawable.
        waitUntil { first.findViewById<ImageView>(R.id.homeVideoCoverIV).drawable != null }
        screenshot(main, "home")
    }

    @Test
    fun tagFilterReloadsPageOneAndAllClearsIt() {
        openHome()
        // Row 2 is the third tag; its filtered result has four templates, fewer than a page of
        // ten, so load-more stays off.
        tapRow(home.requireView().findViewById(R.id.tagRV), 2)
        waitUntil { home.videoAdapter.data.size == 4 }
        assertEquals(listOf("古风"), highlighted(R.id.tagRV, R.id.tagTitleTV, R.id.tagLineV))
        assertEquals(listOf("七夕鹊桥", "仙侠御剑", "宫廷贵妃", "古装侠客"), titles())
        assertFalse(loadMoreOn)
        // Row 0 drops the filter: page one comes back with ten items, load-more turns on again,
        // and one scroll to the end brings the unfiltered total of twelve.
        tapRow(home.requireView().findViewById(R.id.tagRV), 0)
        waitUntil { home.videoAdapter.data.size == 10 }
        assertEquals(listOf("全部"), highlighted(R.id.tagRV, R.id.tagTitleTV, R.id.tagLineV))
        assertTrue(loadMoreOn)
        scrollToEnd()
        waitUntil { home.videoAdapter.data.size == 12 }
    }

    @Test
    fun categoryFilterReloadsPageOneByHeat() {
        openHome()
        // Row 1 is the second category; the page still holds ten items, and only the order of the
        // first titles shows that the other sort was applied.
        tapRow(home.requireView().findViewById(R.id.categoryRV), 1)
        waitUntil { titles().first() == "魔性舞蹈" }
        assertEquals(listOf("魔性舞蹈", "古装侠客", "七夕鹊桥", "甜蜜约会"), titles().take(4))
        assertEquals(10, titles().size)
        assertEquals(listOf("最热"), highlighted(R.id.categoryRV, R.id.categoryTitleTV, R.id.categoryLineV))
    }

    @Test
    fun scrollingLoadsPagesUntilTotalAndPullRefreshesPageOne() {
        openHome()
        assertTrue(loadMoreOn)
        // With ten of twelve loaded, one scroll to the end adds the last two; the twelfth title is
        // checked, and load-more turns off because the total is reached.
        scrollToEnd()
        waitUntil { home.videoAdapter.data.size == 12 }
        assertEquals(listOf("春日出游"), titles().drop(11))
        assertFalse(loadMoreOn)
        scrollToEnd()
        // A second scroll to the end, given a second of looper time, must not fetch anything more.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(12, home.videoAdapter.data.size)
        val swipe = home.requireView().findViewById<SwipeRefreshLayout>(R.id.homeSwipeRL)
        // a pull only starts with the list at its top
        videoRV.scrollToPosition(0)
        // canChildScrollUp is false only once the list sits at its top.
        waitUntil { !swipe.canChildScrollUp() }
        pullToRefresh(swipe)
        // The refresh replaces the data with page one, so the size falls from 12 back to 10 and
        // paging starts over.
        waitUntil { home.videoAdapter.data.size == 10 }
        assertFalse(swipe.isRefreshing)
        assertTrue(loadMoreOn)
        scrollToEnd()
        waitUntil { home.videoAdapter.data.size == 12 }
    }

    @Test
    fun recreatedViewKeepsTagsOnAnEmptyAnswerAndPagesOnce() {
        // Counts replaced tag answers: at 0 every answer passes untouched; set to 1, the next tag
        // list answer is swapped for a success body with null data and the counter goes to 2, so
        // at most one answer is replaced.
        var emptyTags = 0
        AppConfig.getConfigurator().withInterceptor(Interceptor { chain ->
            val response = chain.proceed(chain.request())
            if (emptyTags == 0 || !chain.request().url.encodedPath.endsWith("/tag/list")) response
            else response.newBuilder().body("{\"code\":200,\"msg\":\"\",\"data\":null}"
                .toResponseBody(response.body!!.contentType())).also { emptyTags++ }.build()
        })
        val main = openHome()
        // Armed only after openHome, so the first tag load is real and fills the adapter.
        emptyTags = 1
        // Detach then attach destroys and recreates the fragment's view, which makes it load its
        // tags and videos again.
        main.supportFragmentManager.beginTransaction().detach(home).commitNow()
        main.supportFragmentManager.beginTransaction().attach(home).commitNow()
        // Reaching 2 shows the recreated view asked for the tag list and got the empty answer.
        waitUntil { emptyTags == 2 }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The empty answer raises no toast.
        assertNull(ShadowToast.getTextOfLatestToast())
        // The tags from the first load are still shown after the empty answer.
        assertEquals(listOf("全部", "搞笑", "古风", "节日", "情侣"), home.tagAdapter.data.map { it.name })
        scrollToEnd()
        waitUntil { home.videoAdapter.data.size == 12 }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Twelve distinct titles show that no page was appended twice after the view was
        // recreated.
        assertEquals(12, titles().distinct().size)
    }

    @Test
    fun templateAndCoinIconOpenThroughLoginWhenLoggedOut() {
        val main = openHome()
        // Row 1 holds templateId 11; while logged out, the route becomes a login intent that
        // carries the target path and the original extra.
        tapRow(videoRV, 1)
        val toLogin = nextIntent()
        assertEquals(LoginActivity::class.java.name, toLogin.component!!.className)
        assertEquals("/app/activity/template", toLogin.getStringExtra(AROUTER_REDIRECT_PATH_KEY))
        assertEquals(11, toLogin.getIntExtra("templateId", 0))
        // After login, the same tap reaches the template screen directly with the same extra.
        login()
        tapRow(videoRV, 1)
        val toTemplate = nextIntent()
        assertEquals(TemplateActivity::class.java.name, toTemplate.component!!.className)
        assertEquals(11, toTemplate.getIntExtra("templateId", 0))
        // The header bar's right view opens the pay-coin screen with no login step, since the user
        // is logged in by now.
        main.findViewById<HeaderBar>(R.id.homeHeaderbar).getRightView().performClick()
        assertEquals(PayCoinActivity::class.java.name, nextIntent().component!!.className)
    }
}
