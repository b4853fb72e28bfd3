/*
 * Tests the template, make and output screens as a logged-in user. userWithAvatar logs in and
 * uploads a small PNG, template opens template 6 through the router, and merged taps merge and
 * returns the intent for the make screen. refused taps merge and expects the given toast with no
 * activity started. Its own nextIntent runs the main looper in 50 ms steps while it waits. Tests
 * follow merge through make's polling to output's save, and cover each refusal, a failed opus and
 * the timer stopping when make is closed.
 */
package com.pellazo.dravilio.app.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.VideoView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.liulishuo.filedownloader.services.FileDownloadService
import com.pellazo.dravilio.app.R
import com.pellazo.dravilio.app.host.AppTest
import com.pellazo.dravilio.app.ui.login.LoginActivity
import com.pellazo.dravilio.app.ui.make.MakeActivity
import com.pellazo.dravilio.app.ui.output.OutputActivity
import com.pellazo.dravilio.app.ui.template.TemplateActivity
import com.pellazo.dravilio.meat.dialog.close.DialogClose
import com.pellazo.dravilio.rice.vm.appVM
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/** Template (merge and its refusals), make and output, as a logged-in user with the stand-in backend. */
class MergeTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** A new user with one uploaded avatar; the backend passes its review 2 s after the upload. */
    private fun userWithAvatar(reviewed: Boolean = true) {
        login()
        val png = File(app.cacheDir, "face.png")
        // An 8×8 ARGB bitmap compressed at quality 100 gives a small valid PNG to upload.
        png.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        appVM.upload_avatar(png.path)
        waitUntil { appVM.user.value?.avatar_list?.isNotEmpty() == true }
        // 2100 ms is just over the 2 s after which the avatar passes review; reviewed = false
        // skips the wait, so the avatar is still in review.
        if (reviewed) Thread.sleep(2100)
    }

    /** Template 6 (12 s of video, 24 coins) opened the way the home grid opens it. */
    private fun template(): TemplateActivity {
        ARouter.getInstance().build("/app/activity/template").withInt("templateId", 6).navigation()
        // The screen is returned only once its view model holds the template.
        return (startedActivity() as TemplateActivity).also { t -> waitUntil { t.vm.videoTemplate.value != null } }
    }

    /** Time passes on the main looper as well (FileDownloader and the merge polls deliver later). */
    private fun nextIntent(timeoutMs: Long = 8000): Intent {
        var intent: Intent? = null
        // Each check first runs 50 ms of main looper time, so queued callbacks get the chance to
        // start the next activity.
        waitUntil(timeoutMs) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            intent = shadowOf(app).nextStartedActivity
            intent != null
        }
        return intent!!
    }

    /**
     * setup() takes the activity through create, start and resume with the given intent, so it
     * reads its extras as in a normal launch.
     */
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** The intent of the make screen after a merge that the server accepted. */
    private fun merged(): Intent {
        userWithAvatar()
        template().findViewById<View>(R.id.templateMergeV).performClick()
        return nextIntent()
    }

    private fun refused(warning: String) {
        template().findViewById<View>(R.id.templateMergeV).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == warning }
        // The merge must stop at the toast, with no activity started.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    private fun setCoins(coins: Int) {
        var saved = false
        // The flag is set once user_save_gold_coin returns, which is what the wait watches.
        appVM.viewModelScope.launch { appVM.user_save_gold_coin(coins); saved = true }
        waitUntil { saved }
    }

    @Test
    fun templateShowsItAndMergeSavesCoinsAndOpensMake() {
        userWithAvatar()
        val t = template()
        assertEquals("宫廷贵妃", texts(t.window.decorView).first())
        val cover = t.findViewById<ImageView>(com.pellazo.dravilio.meat.R.id.videoCoverIV)
        waitUntil { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); cover.drawable != null }
        // The player is given the template's clip path.
        assertTrue(shadowOf(t.findViewById<VideoView>(com.pellazo.dravilio.meat.R.id.videoWidgetVV)).videoPath.endsWith("/media/6-clip.mp4"))
        // One avatar row for the one uploaded avatar.
        assertEquals(1, t.findViewById<RecyclerView>(R.id.avatarbarListRV).adapter!!.itemCount)
        screenshot(t, "template")

        t.findViewById<View>(R.id.templateMergeV).performClick()
        val make = nextIntent()
        assertEquals(MakeActivity::class.java.name, make.component!!.className)
        assertTrue(t.isFinishing)
        waitUntil { appVM.user.value?.videos?.isNotEmpty() == true }
        // The opus id on the make intent is the first of the user's videos.
        assertEquals(make.getIntExtra("opusId", 0), appVM.user.value!!.videos[0].id)
        // Template 6 is 12 s at 2 coins a second, so 100 − 24 = 76 coins remain.
        assertEquals(100 - 12 * 2, appVM.user.value!!.gold_coin)
    }

    @Test
    fun loggedOutIsSentToLogin() {
        userWithAvatar()
        val t = template()
        // Logging out after the screen is open makes the tap meet the login check.
        appVM.logout()
        t.findViewById<View>(R.id.templateMergeV).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "请登录" }
        assertEquals(LoginActivity::class.java.name, nextIntent().component!!.className)
    }

    @Test
    fun noAvatarIsRefused() {
        login()
        // Logged in, but with no avatar uploaded.
        refused("请至少上传一张头像")
    }

    @Test
    fun avatarInReviewIsRefused() {
        userWithAvatar(reviewed = false)
        refused("头像审核中")
    }

    @Test
    fun unfinishedOpusIsRefused() {
        // The first merge leaves an opus still being made, so a second one is refused.
        merged()
        refused("请等待上一个作品制作完成！")
    }

    @Test
    fun closedMergingIsRefused() {
        userWithAvatar()
        // Merging is closed on the backend; finally reopens it even if the assertion fails, so
        // later tests start open.
        backend("setMergeOpen", false)
        try {
            refused("当前用户暴增，官方正在升级服务器，请2小时后再来")
        } finally {
            backend("setMergeOpen", true)
        }
    }

    @Test
    fun tooFewCoinsIsRefused() {
        userWithAvatar()
        // 23 coins, one short of the 24 the template costs; the refusal leaves the balance
        // unchanged.
        setCoins(12 * 2 - 1)
        refused("金币不足")
        assertEquals(23, appVM.user.value!!.gold_coin)
    }

    @Test
    fun makePollsUntilDoneAndOpensOutput() {
        val make = start(merged()) as MakeActivity
        waitUntil { make.vm.opus.value != null }
        // A new opus has state 0, and the progress bar starts at 1.
        assertEquals(0, make.vm.opus.value!!.state)
        assertEquals(1, make.findViewById<ProgressBar>(R.id.makePB).progress)
        screenshot(make, "make")
        // 15 s allows the polls to reach the end of the merge.
        val output = nextIntent(15000)
        assertEquals(OutputActivity::class.java.name, output.component!!.className)
        assertEquals(make.opusId, output.getIntExtra("opusId", 0))
        assertTrue(make.isFinishing)
    }

    @Test
    fun leavingMakeBeforeTheEndStopsItsPolls() {
        val make = Robolectric.buildActivity(MakeActivity::class.java, merged()).setup()
        // timer is private, so reflection reads it before the activity goes away.
        val timer = MakeActivity::class.java.getDeclaredField("timer").apply { isAccessible = true }.get(make.get()) as Timer
        // Closing make in lifecycle order must cancel its timer.
        make.pause().stop().destroy()
        // a cancelled timer takes no more tasks
        assertThrows(IllegalStateException::class.java) { timer.schedule(object : TimerTask() { override fun run() {} }, 0) }
    }

    @Test
    fun failedMergeShowsFailure() {
        val intent = merged()
        // The opus is marked failed before make starts, so its polls see the failure.
        backend("failOpus", intent.getIntExtra("opusId", 0))
        start(intent)
        waitUntil { ShadowToast.getTextOfLatestToast() == "制作失败" }
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun saveDownloadsVideoDeletesOpusAndLeaves() {
        start(merged())
        val out = start(nextIntent(15000)) as OutputActivity
        val cover = out.findViewById<ImageView>(com.pellazo.dravilio.meat.R.id.videoCoverIV)
        waitUntil { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); cover.drawable != null }
        assertTrue(shadowOf(out.findViewById<VideoView>(com.pellazo.dravilio.meat.R.id.videoWidgetVV)).videoPath.endsWith("/media/merged.mp4"))
        screenshot(out, "output")
        // The host runs FileDownloader's service, which Android would start for the bind.
        val si = Intent(app, FileDownloadService.SeparateProcessService::class.java)
        // The service's binder is registered for its component, so a bind to that intent receives
        // it.
        val service = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java, si).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(si.component, service.onBind(si))

        out.findViewById<View>(R.id.outputSaveTV).performClick()
        // Saving first asks for write storage; granting it and passing the result back by hand
        // lets the save go on.
        val asked = shadowOf(out).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        out.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Waits up to 15 s for the success dialog, running the looper in 50 ms steps.
        waitUntil(15000) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); ShadowDialog.getLatestDialog() is DialogClose }

        // single() fails unless the camera folder holds exactly one file, and its size must match
        // the served media file.
        val saved = File(Environment.getExternalStorageDirectory(), "DCIM/Camera").listFiles()!!.single()
        assertEquals(File("stubs/server/media/merged.mp4").length(), saved.length())
        assertEquals(100, out.svProgressHUD.progressBar.progress)
        val dialog = ShadowDialog.getLatestDialog() as DialogClose
        assertEquals("保存成功，请去相册查看", dialog.subtitleTV.text)
        // Closing the dialog deletes the opus from the user's videos and finishes the output
        // screen.
        dialog.closeTV.performClick()
        waitUntil { appVM.user.value?.videos?.isEmpty() == true }
        assertTrue(out.isFinishing)
    }
}
