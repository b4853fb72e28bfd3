/*
 * Tests of MainActivity's profile tab and the screens its rows open. They cover adding an avatar
 * by camera or album through crop and upload, choosing an avatar and keeping that choice across a
 * restart, the works strip, the menu rows, logout, account deletion, and contact-us. profile()
 * switches to the tab and waits for its load; uploadAvatars adds avatars straight through appVM;
 * menu taps a row and returns the intent it started. WeChatProvider is registered under the SDK's
 * provider authority so the contact-us test can see what the SDK sends. auditChannel and
 * installWeChat change the package manager's view and must run before the screens read it.
 */
package com.pellazo.dravilio.app.ui

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pellazo.dravilio.app.R
import com.pellazo.dravilio.app.host.AppTest
import com.pellazo.dravilio.app.ui.contact_us.ContactUserActivity
import com.pellazo.dravilio.app.ui.main.MainActivity
import com.pellazo.dravilio.app.ui.opus.MyOpusActivity
import com.pellazo.dravilio.app.ui.output.OutputActivity
import com.pellazo.dravilio.app.ui.pay_coin.PayCoinActivity
import com.pellazo.dravilio.app.ui.security.SecurityActivity
import com.pellazo.dravilio.app.ui.template.service.TemplateService
import com.pellazo.dravilio.meat.R as MR
import com.pellazo.dravilio.meat.webview.activity.WebActivity
import com.pellazo.dravilio.rice.net.LoadState
import com.pellazo.dravilio.rice.net.NetRequest
import com.pellazo.dravilio.rice.vm.appVM
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Stands in for WeChat's provider: records the requests the WeChat SDK sends it. */
class WeChatProvider : ContentProvider() {
    override fun onCreate() = true
    /**
     * Records each query's URI and selection args and returns no cursor; args!! throws if a query
     * arrives without args.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, args: Array<String>?, o: String?) = null.also { queries += uri to args!!.toList() }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, args: Array<String>?) = 0
    /**
     * A companion list outlives each test instance, so a test clears it before using it.
     */
    companion object { val queries = mutableListOf<Pair<Uri, List<String>>>() }
}

class ProfileTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The Success state marks the profile data as loaded before a test reads the tab.
     */
    private fun profile(): MainActivity {
        val main = startMain()
        main.findViewById<View>(R.id.profileLL).performClick()
        waitUntil { appVM.loadState.value is LoadState.Success }
        return main
    }

    private fun avatars(main: Activity) = main.findViewById<RecyclerView>(R.id.avatarbarListRV)

    /**
     * One flag per laid-out avatar: true where the background was inflated from circle_green, the
     * ring drawn around the selected avatar.
     */
    private fun ringed(rv: RecyclerView) = (0 until rv.childCount).map {
        shadowOf(rv.getChildAt(it).background).createdFromResId == R.drawable.circle_green
    }

    /**
     * Writes a 64×64 single-colour PNG; the tests need only a decodable image at the path.
     */
    private fun photo(file: File) = file.outputStream().use {
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(0xff3366cc.toInt()) }
            .compress(Bitmap.CompressFormat.PNG, 100, it)
    }

    /** Uploads [n] avatars through appVM, as the avatar bar does with a cropped photo. */
    private fun uploadAvatars(n: Int) {
        // The same file is uploaded n times, one after another; after upload i the wait needs i +
        // 1 avatars, so n = 2 waits for 1 and then for 2.
        val file = File(app.filesDir, "face.png").also { photo(it) }
        repeat(n) { i ->
            appVM.upload_avatar(file.path)
            waitUntil { appVM.user.value!!.avatar_list.size == i + 1 }
        }
    }

    private fun menu(main: MainActivity, id: Int): Intent {
        main.findViewById<View>(id).performClick()
        return nextIntent()
    }

    /**
     * The !! throws if no popup window has been shown yet.
     */
    private fun popupRow(id: Int): View = shadowOf(app).latestPopupWindow!!.contentView.findViewById(id)

    @Test
    fun takenPhotoIsCroppedUploadedAndShown() {
        login()
        val main = profile()
        main.findViewById<View>(R.id.avtarbarAddIV).performClick()
        assertTrue(shadowOf(app).latestPopupWindow.isShowing)
        // Without the camera permission, the first tap only asks for it through the platform's
        // permission request activity.
        popupRow(MR.id.cameraTV).performClick()
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).lastRequestedPermission.requestedPermissions.single())
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).nextStartedActivityForResult.intent.action)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Once the permission is granted, the same row starts the image-capture intent for a
        // result.
        popupRow(MR.id.cameraTV).performClick()
        val camera = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // The photo is written where the app reads the capture from before the result arrives, and
        // the result carries no data.
        photo(File(main.filesDir, "camera_photo.jpg"))
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null)
        // A successful capture moves on to the crop activity, which is given an output URI for the
        // cropped file.
        val crop = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(UCropActivity::class, crop.target)
        val output = crop.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        // Handing back the crop's own output URI makes the app upload that file.
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        // One avatar in both appVM and the bar, ringed because as the only avatar it is the
        // selected one.
        waitUntil { appVM.user.value!!.avatar_list.size == 1 && avatars(main).childCount == 1 }
        assertEquals(listOf(true), ringed(avatars(main)))
        waitUntil { avatars(main).getChildAt(0).findViewById<ImageView>(R.id.avatarbarItemIV).drawable != null }
        screenshot(main, "profile")
    }

    @Test
    fun albumNeedsStorageAndGoesToCrop() {
        login()
        val main = profile()
        main.findViewById<View>(R.id.avtarbarAddIV).performClick()
        val album = popupRow(MR.id.albumTV)
        assertEquals(View.VISIBLE, album.visibility)
        album.performClick()
        // The album needs the storage permission first, just as the camera row needs the camera
        // permission.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(main).lastRequestedPermission.requestedPermissions.single())
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        album.performClick()
        val pick = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        val picked = File(main.cacheDir, "picked.png").also { photo(it) }
        // The picked image comes back as a file URI; the app copies it to album_photo.jpg in
        // filesDir before starting the crop, which the size check confirms.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val crop = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(UCropActivity::class, crop.target)
        assertTrue(File(main.filesDir, "album_photo.jpg").length() > 0)
    }

    @Test
    fun auditModeHidesAlbum() {
        auditChannel()
        login()
        val main = profile()
        main.findViewById<View>(R.id.avtarbarAddIV).performClick()
        // With the audit channel set, the popup's album row ends up hidden while the camera row
        // stays visible.
        waitUntil { popupRow(MR.id.albumTV).visibility == View.GONE }
        assertEquals(View.VISIBLE, popupRow(MR.id.cameraTV).visibility)
    }

    @Test
    fun tappedAvatarIsSelectedAndKeptAfterRestart() {
        login()
        uploadAvatars(2)
        val main = profile()
        // After two uploads the first avatar starts out ringed.
        waitUntil { ringed(avatars(main)) == listOf(true, false) }
        avatars(main).getChildAt(1).performClick()
        waitUntil { ringed(avatars(main)) == listOf(false, true) }
        // The selected index must survive the restart, both in appVM and as the ring on the new
        // MainActivity.
        val again = restart()
        assertEquals(1, appVM.selectAvatarIndex.value)
        again.findViewById<View>(R.id.profileLL).performClick()
        waitUntil { ringed(avatars(again)) == listOf(false, true) }
    }

    @Test
    fun worksStripOpensMyWorksAndAFinishedWork() {
        login()
        uploadAvatars(1)
        Thread.sleep(2100) // the backend reviews an avatar for 2 s
        // Only the avatar's file name is sent as head.
        val head = appVM.user.value!!.avatar_list[0].avatar!!.substringAfterLast("/")
        // Calls merge through the app's own service inside runBlocking, so opus holds the new
        // work's id.
        val opus = runBlocking {
            NetRequest.build().create(TemplateService::class.java).video_template_merge(appVM.user.value!!.id, "1-clip.mp4", head)
        }.data!!.id
        // Every 500 ms the user is refreshed, for up to 15 s, until the first video reaches state
        // 2.
        waitUntil(15000) { Thread.sleep(500); appVM.get_user(); appVM.user.value!!.videos.firstOrNull()?.state == 2 }
        val main = profile()
        val strip = main.findViewById<RecyclerView>(R.id.disguiseRV)
        // The strip shows the one work, and tapping it opens OutputActivity with that work's id.
        waitUntil { strip.childCount == 1 }
        strip.getChildAt(0).performClick()
        val output = nextIntent()
        assertEquals(OutputActivity::class, output.target)
        assertEquals(opus, output.getIntExtra("opusId", 0))
        // The strip's all label opens the my-works screen.
        assertEquals(MyOpusActivity::class, menu(main, R.id.disguiseAllTV).target)
    }

    @Test
    fun menuRowsOpenTheirScreensAndContactUsHidesWechatOutsideAudit() {
        login()
        val main = profile()
        assertEquals(PayCoinActivity::class, menu(main, R.id.funcPayCoinLL).target)
        assertEquals(MyOpusActivity::class, menu(main, R.id.funcMyOpusLL).target)
        // The privacy and terms rows pass their page as the mUrl extra; only the file name at the
        // end is checked.
        assertTrue(menu(main, R.id.funcPrivacyLL).getStringExtra("mUrl")!!.endsWith("/privacy_policy_android.html"))
        val terms = menu(main, R.id.funcServiceLL)
        assertEquals(WebActivity::class, terms.target)
        assertTrue(terms.getStringExtra("mUrl")!!.endsWith("/service_terms_android.html"))
        assertEquals(SecurityActivity::class, menu(main, R.id.funcAccountSafeLL).target)
        main.findViewById<View>(R.id.funcContactUsLL).performClick()
        val contact = startedActivity() as ContactUserActivity
        assertFalse(contact.isShowWechat) // the yyb channel is not in audit
        assertEquals(View.GONE, contact.findViewById<View>(R.id.contactUsWechatTV).visibility)
    }

    @Test
    fun logoutShowsHome() {
        login()
        val main = profile()
        // While logged in, the profile tab is showing and home is hidden.
        assertTrue(main.homeFragment!!.isHidden)
        main.findViewById<View>(R.id.funcAccountLogoutLL).performClick()
        waitUntil { appVM.isLogin.value == false }
        assertEquals("", appVM.token)
        // Logging out clears the token and switches back to the home tab.
        assertFalse(main.homeFragment!!.isHidden)
        assertTrue(main.profileFragment!!.isHidden)
    }

    @Test
    fun deletingTheAccountAsksThenDeletesAndLogsOut() {
        val mobile = login()
        val id = appVM.user.value!!.id
        val main = profile()
        main.findViewById<View>(R.id.funcAccountSafeLL).performClick()
        val security = startedActivity() as SecurityActivity
        security.findViewById<View>(R.id.securityDeleteAccountLL).performClick()
        screenshot(security, "security")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(dialog.window!!.decorView).first().startsWith("在注销账户之后"))
        // The user stays logged in until the dialog's OK is tapped.
        assertTrue(appVM.isLogin.value!!)
        dialog.findViewById<View>(MR.id.okCancelDialogOkTV).performClick()
        // Confirming starts MainActivity on home tab 0 and finishes the security screen; the
        // logout completes afterwards.
        assertEquals(MainActivity::class, nextIntent().target)
        assertEquals(0, appVM.homeTabbarIndex.value)
        assertTrue(security.isFinishing)
        waitUntil { appVM.isLogin.value == false }
        // Logging in again with the same number yields a different user id, which shows the old
        // account was deleted.
        login(mobile)
        assertNotEquals(id, appVM.user.value!!.id)
    }

    @Test
    fun contactUsInAuditShowsWechatAndSendsTheRequest() {
        auditChannel()
        login()
        val main = profile()
        main.findViewById<View>(R.id.funcContactUsLL).performClick()
        val contact = startedActivity() as ContactUserActivity
        val wechat = contact.findViewById<View>(R.id.contactUsWechatTV)
        assertEquals(View.VISIBLE, wechat.visibility)
        screenshot(contact, "contact_us")
        // No WeChat installed: the SDK's signature check fails and the request goes nowhere.
        WeChatProvider.queries.clear()
        // Registers the recording provider under the authority the SDK queries.
        Robolectric.setupContentProvider(WeChatProvider::class.java, "com.tencent.mm.sdk.comm.provider")
        wechat.performClick()
        assertTrue(WeChatProvider.queries.isEmpty())
        assertNull(shadowOf(app).nextStartedActivity)
        // With WeChat (its package, signature and launcher), the SDK opens it and sends the request.
        installWeChat()
        wechat.performClick()
        // With the package installed, the click starts an activity in that package.
        assertEquals("com.tencent.mm", shadowOf(app).nextStartedActivity.component!!.packageName)
        val (uri, args) = WeChatProvider.queries.single()
        // The SDK sends its request as a query on the provider's openCustomerServiceChat path,
        // with the ids and link as selection args.
        assertEquals("content://com.tencent.mm.sdk.comm.provider/openCustomerServiceChat", uri.toString())
        assertEquals(listOf("YOUR_WECHAT_APP_ID", "YOUR_WECOM_CORP_ID", "https://work.weixin.qq.com/kfid/YOUR_KF_ID"), args)
    }

    /**
     * Puts the CHANNEL value these tests use for audit mode into the app's meta-data; it must run
     * before any screen that reads the channel opens.
     */
    private fun auditChannel() {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData.putString("CHANNEL", "huawei")
    }

    private fun installWeChat() {
        // Reads the SDK's expected signature by reflection so that the installed package passes
        // its signature check.
        val signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
            .getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null) as String
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(Signature(signature)) })
        val launcher = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
        // A launcher activity with a MAIN/LAUNCHER filter lets the SDK's start of the app resolve
        // to an activity.
        pm.addActivityIfNotPresent(launcher)
        pm.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }
}
