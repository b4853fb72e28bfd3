/*
 * Checks the app's custom views and dialogs in a Robolectric activity, with layouts taken from
 * AppR and widget ids from this module's R. Views whose pixels are checked are measured, laid out
 * and drawn into a bitmap by draw(). Dialog texts are read back from the dialog's fields or its
 * window's decor view. Most callbacks are recorded in local lists, so a test can assert both which
 * callbacks ran and in what order. The loader test reads a private static list by reflection, so
 * it depends on that field's name.
 */
package com.pellazo.dravilio.meat

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.pellazo.dravilio.app.host.AppTest
import com.pellazo.dravilio.meat.dialog.close.DialogClose
import com.pellazo.dravilio.meat.dialog.ok_cancel.DialogOkCancel
import com.pellazo.dravilio.meat.dialog.tip.DialogTip
import com.pellazo.dravilio.meat.headerbar.HeaderBar
import com.pellazo.dravilio.meat.video.VideoWidget
import com.pellazo.dravilio.rice.loader.Loader
import com.pellazo.dravilio.rice.loader.LoaderStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import com.pellazo.dravilio.app.R as AppR

class WidgetsTest : AppTest() {

    /**
     * Created once per test instance on first use. Inflated views, dialogs and the loader all use
     * it as their context.
     */
    private val host by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    /**
     * With a null parent, the layout's root gets no layout params from a container.
     */
    private fun inflate(layout: Int): View = LayoutInflater.from(host).inflate(layout, null)

    /**
     * A detached view has no size. It is therefore measured EXACTLY at w by h, laid out at the
     * origin and drawn into a new ARGB_8888 bitmap, so pixel reads use the same coordinates.
     */
    private fun draw(view: View, w: Int, h: Int): Bitmap {
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, w, h)
        return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }

    /**
     * Throws ClassCastException unless the background is a plain ColorDrawable, so these checks
     * assume a solid background.
     */
    private fun color(view: View) = (view.background as ColorDrawable).color

    @Test
    fun headerBarAppliesItsAttributesAndBackFinishes() {
        // The header bar in the home fragment layout tests attributes set in XML: the app name as
        // title, the left view gone, the right view shown and a black bar.
        val home = inflate(AppR.layout.fragment_home).findViewById<HeaderBar>(AppR.id.homeHeaderbar)
        assertEquals(listOf(host.getString(AppR.string.app_name)), texts(home))
        assertEquals(View.GONE, home.leftView.visibility)
        assertEquals(View.VISIBLE, home.getRightView().visibility)
        assertEquals(Color.BLACK, color(home.findViewById(R.id.headerbarRL)))

        // Attributes are keyed by the styleable's ids, so the constructor reads them as it would
        // from XML. Setting isBackgroundBlack to false gives a white bar with black title text and
        // hides the right view.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.styleable.HeaderBar[R.styleable.HeaderBar_title], "设置")
            .addAttribute(R.styleable.HeaderBar[R.styleable.HeaderBar_isBackgroundBlack], "false").build()
        val white = HeaderBar(host, attrs)
        val title = white.findViewById<TextView>(R.id.headerbarTitleTV)
        assertEquals("设置", title.text.toString())
        assertEquals(Color.BLACK, title.currentTextColor)
        assertEquals(Color.WHITE, color(white.findViewById(R.id.headerbarRL)))
        assertEquals(View.GONE, white.getRightView().visibility)
        // Tapping the left view must finish the host activity.
        assertFalse(host.isFinishing)
        white.leftView.performClick()
        assertTrue(host.isFinishing)
    }

    @Test
    fun videoWidgetShowsCoverUntilTheVideoIsPrepared() {
        val widget = VideoWidget(host)
        host.setContentView(widget)
        // Both URLs point at the local test server on PORT. The cover arrives asynchronously,
        // hence the waitUntil on its drawable.
        widget.setCoverUrl("http://127.0.0.1:$PORT/media/cover1.png")
        val url = "http://127.0.0.1:$PORT/media/clip.mp4"
        widget.setVideoUrl(url)
        widget.play()
        val cover = widget.findViewById<ImageView>(R.id.videoCoverIV)
        waitUntil { cover.drawable != null }
        assertEquals(View.VISIBLE, cover.visibility)
        val video = shadowOf(widget.findViewById<VideoView>(R.id.videoWidgetVV))
        assertEquals(url, video.videoPath)
        // ShadowMediaPlayer needs media info registered for a data source before prepare() on that
        // source succeeds. MediaInfo(1000, 0) gives a one-second clip that prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(1000, 0))
        val player = MediaPlayer().apply { setDataSource(url); prepare() }
        // The shadow VideoView never prepares media itself, so the widget's listener is called
        // directly with a prepared player. The listener must hide the cover and start looped
        // playback.
        video.onPreparedListener.onPrepared(player)
        assertEquals(View.GONE, cover.visibility)
        assertTrue(player.isLooping && player.isPlaying)
        widget.showCover()
        assertEquals(View.VISIBLE, cover.visibility)
    }

    @Test
    fun gradientTextRunsFromOneColourToTheOther() {
        val view = inflate(AppR.layout.item_coin).findViewById<TextView>(AppR.id.payCoinItemTitleTV)
        (view.parent as android.view.ViewGroup).removeView(view)
        // Solid block characters at 40sp cover much of the width with fully opaque ink, so the
        // gradient can be sampled at both ends.
        view.text = "██████████"
        view.textSize = 40f
        val bitmap = draw(view, 600, 100)
        // Pixels are gathered column by column, with x in the outer loop, so the first opaque
        // pixel is the leftmost and the last is the rightmost. The alpha filter drops
        // semi-transparent edge pixels.
        val ink = (0 until 600).flatMap { x -> (0 until 100).map { bitmap.getPixel(x, it) } }.filter { Color.alpha(it) == 255 }
        val (left, right) = ink.first() to ink.last()
        // #4E81EA to #96F4D0 across the width: red and green rise, blue falls
        assertTrue(Color.red(left) < Color.red(right) && Color.green(left) < Color.green(right))
        assertTrue(Color.blue(left) > Color.blue(right))
    }

    @Test
    fun roundImageClipsItsCorners() {
        val view = inflate(AppR.layout.item_home_video).findViewById<ImageView>(AppR.id.homeVideoCoverIV)
        view.setImageDrawable(ColorDrawable(Color.RED))
        // Filled with red and drawn at 100 by 100, the centre and the middle of the top edge stay
        // red, while the corner pixels (0, 0) and (99, 99) must not.
        val bitmap = draw(view, 100, 100)
        assertEquals(Color.RED, bitmap.getPixel(50, 50))
        assertEquals(Color.RED, bitmap.getPixel(50, 0))
        assertNotEquals(Color.RED, bitmap.getPixel(0, 0))
        assertNotEquals(Color.RED, bitmap.getPixel(99, 99))
    }

    @Test
    fun okCancelDialogRunsOneCallbackPerButton() {
        val calls = mutableListOf<String>()
        // Each button closes the dialog and runs only its own callback, so one ok tap and one
        // cancel tap give ok, then cancel.
        val dialog = DialogOkCancel(host, "确定退出？").apply {
            okCallback = { calls += "ok" }
            cancelCallback = { calls += "cancel" }
        }
        dialog.show()
        // The message must be the first text found in the dialog's window.
        assertEquals("确定退出？", texts(dialog.window!!.decorView)[0])
        dialog.okTV.performClick()
        assertFalse(dialog.isShowing)
        dialog.show()
        dialog.cancelTV.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("ok", "cancel"), calls)
    }

    @Test
    fun closeDialogShowsItsTextsAndCloses() {
        var closed = false
        // The callback stores !isShowing at the moment it runs, so closed is true only if the
        // dialog was already dismissed when closeCallback ran.
        val dialog = DialogClose(host, "提示", "已保存到相册").apply { closeCallback = { closed = !isShowing } }
        dialog.show()
        assertEquals("提示", dialog.titleTV.text.toString())
        assertEquals("已保存到相册", dialog.subtitleTV.text.toString())
        dialog.closeTV.performClick()
        assertTrue(closed)
    }

    @Test
    fun tipDialogShowsItsTexts() {
        val dialog = DialogTip(host, "审核中", "请稍候")
        dialog.show()
        // The window must hold exactly these two texts, title first.
        assertEquals(listOf("审核中", "请稍候"), texts(dialog.window!!.decorView))
    }

    @Test
    fun loaderShowsOneDialogUntilStopped() {
        // Loader state is static and outlives a test, so any loader left by an earlier test is
        // stopped first.
        Loader.stopLoading()
        Loader.showLoading(host, LoaderStyle.PacmanIndicator)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // While a loader is showing, another showLoading call must not open a second dialog; the
        // latest dialog stays the same one.
        Loader.showLoading(host)
        assertSame(dialog, ShadowDialog.getLatestDialog())
        Loader.stopLoading()
        assertFalse(dialog.isShowing)
        // one closed with the back key, then two shown by name and stopped: none is kept
        Loader.showLoading(host)
        ShadowDialog.getLatestDialog().cancel()
        Loader.showLoading(host, LoaderStyle.PacmanIndicator.name)
        Loader.showLoading(host, LoaderStyle.PacmanIndicator.name)
        Loader.stopLoading()
        // Runs any work posted to the main looper before the list is read.
        shadowOf(Looper.getMainLooper()).idle()
        // LOADERS is read by reflection as a static field of Loader, so renaming it breaks this
        // test.
        val loaders = Loader::class.java.getDeclaredField("LOADERS").apply { isAccessible = true }.get(null)
        assertEquals(0, (loaders as List<*>).size)
    }
}
