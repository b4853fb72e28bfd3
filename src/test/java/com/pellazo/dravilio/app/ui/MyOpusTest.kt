/*
 * Robolectric tests of the my-works screen. Each test first gets a logged-in user with a reviewed
 * avatar through appVM. It then creates works by posting straight to the backend's merge endpoint,
 * and lets backend time or backend("failOpus", id) put each work into a state. Only then does it
 * open MyOpusActivity through its ARouter route, switch state tabs, tap parts of rows and check
 * the rows, dialogs and started activities. openMyOpus fills the opus and controller fields that
 * the view getters and the @After teardown read, so it must run before any row or tab helper.
 */
package com.pellazo.dravilio.app.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.pellazo.dravilio.app.R
import com.pellazo.dravilio.app.host.AppTest
import com.pellazo.dravilio.app.ui.opus.MyOpusActivity
import com.pellazo.dravilio.app.ui.output.OutputActivity
import com.pellazo.dravilio.meat.preview.PreviewActivity
import com.pellazo.dravilio.rice.vm.appVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

class MyOpusTest : AppTest() {

    /**
     * Set only by openMyOpus; workRV, stateRV, row and the tab helpers read it, so calling them
     * earlier throws because the lateinit field is unset.
     */
    private lateinit var opus: MyOpusActivity
    /**
     * Stays null in tests that reach a screen through startedActivity instead of openMyOpus, so
     * the teardown has nothing to close there.
     */
    private var controller: ActivityController<MyOpusActivity>? = null

    /** Closes the screen so that its one-second timer stops with the test. */
    @After
    fun closeMyOpus() {
        // Each ?. call stops on null, so this does nothing when openMyOpus never ran; otherwise
        // the activity goes through pause, stop and destroy in lifecycle order.
        controller?.pause()?.stop()?.destroy()
    }
    private val workRV get() = opus.findViewById<RecyclerView>(R.id.myOpusWorkRV)
    private val stateRV get() = opus.findViewById<RecyclerView>(R.id.myOpusStateRV)

    /**
     * A 3×2 bitmap filled with Color.RED and encoded as PNG bytes; previewShowsBase64Image checks
     * a width of 3 and a red pixel at (1, 1), so changing the size or colour here breaks that
     * test.
     */
    private fun png(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /** Logs a new user in and uploads a face photo through appVM; returns once the review has passed. */
    private fun userWithAvatar() {
        login()
        // The photo goes to the app's cache dir because upload_avatar takes a file path, not
        // bytes.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "face.png").apply { writeBytes(png()) }
        appVM.upload_avatar(file.path)
        // The upload runs asynchronously; the avatar list turns non-empty only once the answer has
        // updated appVM.user.
        waitUntil { appVM.user.value?.avatar_list?.isNotEmpty() == true }
        // 2100 ms is the backend's 2 s avatar review plus 100 ms, so merge runs only after the
        // review time has passed.
        Thread.sleep(2100)
    }

    /** Asks the backend to merge template [tpl] with the user's face, as the template screen does; returns the opus id. */
    private fun merge(tpl: Int): Int {
        // Only the file name of the avatar URL is sent, so the URL is cut after its last slash:
        // a/b/c.png gives c.png. The !! fails the test if the user has no avatar yet.
        val head = appVM.user.value!!.avatar_list[0].avatar!!.split("/").last()
        // Goes to the backend on PORT directly, bypassing the app's network layer, so the bearer
        // token is added by hand.
        val c = URL("http://127.0.0.1:$PORT/index.php/api/video_template/merge").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", "Bearer ${appVM.token}")
        // Form body written without URL encoding: tpl 3 with head c.png sends
        // video=3-clip.mp4&head=c.png. The use block closes the stream, which ends the request
        // body.
        c.outputStream.use { it.write("video=$tpl-clip.mp4&head=$head".toByteArray()) }
        // Reading inputStream sends the request and waits for the answer; with a non-2xx status
        // HttpURLConnection throws here.
        val body = c.inputStream.reader().readText()
        // Takes the first "id":digits in the raw JSON, so {"code":200,"data":{"id":42}} returns
        // 42; with no match the !! fails the test.
        return Regex("\"id\":(\\d+)").find(body)!!.groupValues[1].toInt()
    }

    /** Merges template [tpl] and waits until the backend has finished it (queued 6 s, making 4 s). */
    private fun finishedWork(tpl: Int): Int = merge(tpl).also { Thread.sleep(10_100) }

    /**
     * The intent that the ARouter navigation started is taken with nextIntent and used to build
     * the activity, so the activity gets the route's extras. setup() then drives it to resumed
     * before the wait for rows.
     */
    private fun openMyOpus(rows: Int): MyOpusActivity {
        ARouter.getInstance().build("/app/activity/my_opus").navigation()
        controller = Robolectric.buildActivity(MyOpusActivity::class.java, nextIntent()).setup()
        opus = controller!!.get()
        waitRows(rows)
        return opus
    }

    /**
     * Both counts must match. The adapter can hold the data before the RecyclerView has laid out
     * its children, and row() needs bound view holders.
     */
    private fun waitRows(rows: Int) = waitUntil { workRV.adapter!!.itemCount == rows && workRV.childCount == rows }

    /**
     * Waiting for the new count keeps later row() calls from reading the previous tab's rows.
     */
    private fun tab(position: Int, rows: Int) {
        tapRow(stateRV, position)
        waitRows(rows)
    }

    /**
     * The !! throws if position i has no laid-out view holder, so call this only after waitRows.
     */
    private fun row(i: Int) = workRV.findViewHolderForAdapterPosition(i)!!.itemView

    /**
     * The selected tab is the one title drawn in Color.WHITE; single throws, failing the test, if
     * no title or more than one title is white.
     */
    private fun selectedTab(): String = (0 until stateRV.childCount)
        .map { stateRV.getChildAt(it).findViewById<TextView>(R.id.myOpusStateTitleTV) }
        .single { it.currentTextColor == Color.WHITE }.text.toString()

    @Test
    fun tabsShowTheWorksOfEachState() {
        userWithAvatar()
        // Three works in three states: done waits out the backend's queue and making times, failed
        // is failed right after its merge, and queued is merged last and left waiting.
        val done = finishedWork(1)
        val failed = merge(2).also { backend("failOpus", it) }
        val queued = merge(3)
        // The first tab opens selected and holds only the done work.
        openMyOpus(1)
        assertEquals(listOf("制作完成", "排队中", "制作中", "制作失败"), texts(stateRV))
        assertEquals("制作完成", selectedTab())
        assertEquals(listOf(done), opus.workAdapter.data.map { it.id })
        val texts = texts(row(0))
        // The first row text is a timestamp in yyyy-MM-dd HH:mm:ss form; the rest are the delete
        // label and the hint line.
        assertTrue(texts[0].matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
        assertEquals(listOf("删除", "成片保存到相册后将从列表中移除"), texts.drop(1))

        tab(1, 1)
        assertEquals("排队中", selectedTab())
        assertEquals(queued, opus.workAdapter.data[0].id)
        // The queued work's second text is its countdown, with a remaining value from 1 to 6.
        assertTrue(texts(row(0))[1].matches(Regex("还剩[1-6]秒")))
        // On a queued row neither the image nor the delete label reacts: no dialog has been shown
        // anywhere in the test so far.
        row(0).findViewById<ImageView>(R.id.itemMyOpusOpusIV).performClick()
        row(0).findViewById<TextView>(R.id.itemMyOpusDeleteTV).performClick()
        assertNull(ShadowDialog.getLatestDialog())
        // The making tab is empty, because queued is still waiting and failed never ran.
        tab(2, 0)
        assertEquals("制作中", selectedTab())
        tab(3, 1)
        assertEquals(failed, opus.workAdapter.data[0].id)
        // On a failed row the image starts no activity, but delete shows a dialog; a null from
        // getLatestDialog() would throw at dismiss().
        row(0).findViewById<ImageView>(R.id.itemMyOpusOpusIV).performClick()
        row(0).findViewById<TextView>(R.id.itemMyOpusDeleteTV).performClick()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        ShadowDialog.getLatestDialog().dismiss()

        // The screen shows the newly failed work only after pull-to-refresh, when the
        // still-selected failed tab grows to two rows.
        backend("failOpus", queued)
        pullToRefresh(opus.findViewById<SwipeRefreshLayout>(R.id.myOpusSwipeRL))
        waitRows(2)
        tab(0, 1)
        // The avatar image loads asynchronously, so the screenshot waits for its drawable.
        waitUntil { row(0).findViewById<ImageView>(R.id.itemMyOpusAvatarIV).drawable != null }
        screenshot(opus, "my_opus")
        // Only a done work's image opens OutputActivity, passing the work id as the opusId extra.
        row(0).findViewById<ImageView>(R.id.itemMyOpusOpusIV).performClick()
        val output = nextIntent()
        assertEquals(OutputActivity::class.java.name, output.component!!.className)
        assertEquals(done, output.getIntExtra("opusId", 0))
    }

    @Test
    fun queuedWorkCountsDownAndMovesToMakingAtZero() {
        userWithAvatar()
        merge(4)
        openMyOpus(0)
        tab(1, 1)
        // Reads the countdown text fresh on each call, because the row's text changes on every
        // tick.
        fun ttl() = row(0).findViewById<TextView>(R.id.itemMyOpusTtlTV).text.toString()
        // The starting value comes from the adapter data, so the check does not depend on how long
        // setup took.
        val first = opus.workAdapter.data[0].ttl
        assertEquals("还剩${first}秒", ttl())
        // A 3 s limit leaves room for one one-second tick.
        waitUntil(3000) { ttl() == "还剩${first - 1}秒" }
        // 9 s covers the rest of the queue time; when it ends, the work leaves the queued tab's
        // data.
        waitUntil(9000) { opus.workAdapter.data.isEmpty() }
        tab(2, 1)
        // State 1 is the value carried by the works in the making tab.
        assertEquals(1, opus.workAdapter.data[0].state)
    }

    @Test
    fun deletingAFinishedWorkAsksThenDeletesAndRefreshesTheUser() {
        userWithAvatar()
        finishedWork(5)
        // finishedWork does not refresh appVM.user; get_user reloads it so that videos lists the
        // new work before the screen opens.
        appVM.get_user()
        waitUntil { appVM.user.value!!.videos.isNotEmpty() }
        openMyOpus(1)
        row(0).findViewById<TextView>(R.id.itemMyOpusDeleteTV).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("确定删除该订单", dialog.findViewById<TextView>(com.pellazo.dravilio.meat.R.id.okCancelDialogMessageTV).text)
        dialog.findViewById<TextView>(com.pellazo.dravilio.meat.R.id.okCancelDialogOkTV).performClick()
        waitRows(0)
        // The videos list empties only if the screen reloaded the user after the delete.
        waitUntil { appVM.user.value!!.videos.isEmpty() }
    }

    @Test
    fun avatarOpensPreviewOfItsUrl() {
        userWithAvatar()
        merge(6)
        openMyOpus(0)
        tab(1, 1)
        // Tapping a row's avatar opens PreviewActivity with the user's first avatar URL as
        // imageUrl.
        row(0).findViewById<ImageView>(R.id.itemMyOpusAvatarIV).performClick()
        val preview = startedActivity() as PreviewActivity
        assertEquals(appVM.user.value!!.avatar_list[0].avatar, preview.imageUrl)
        val image = preview.findViewById<ImageView>(com.pellazo.dravilio.meat.R.id.previewIV)
        waitUntil { image.drawable != null }
        screenshot(preview, "preview_url")
    }

    @Test
    fun previewShowsBase64Image() {
        login()
        ARouter.getInstance().build("/meat/activity/preview")
            .withString("base64", "data:image/png;base64," + Base64.encodeToString(png(), Base64.NO_WRAP)).navigation()
        val preview = startedActivity() as PreviewActivity
        val bitmap = (preview.findViewById<ImageView>(com.pellazo.dravilio.meat.R.id.previewIV).drawable as BitmapDrawable).bitmap
        assertEquals(3, bitmap.width)
        assertEquals(Color.RED, bitmap.getPixel(1, 1))
    }
}
