/*
 * Hosts a two-tab screen, home and profile, whose fragments are built through ARouter routes and
 * both added to the same page container. The appVM.homeTabbarIndex LiveData is the shared state:
 * tab clicks write 0 or 1 to it, and one observer restyles the tab bar and calls changeFragment
 * with the new value. onCreate seeds the index, creates the fragments, then attaches that
 * observer, so both fragments exist before the observer first runs. It also launches an update
 * check that offers a jump to the app market. showAppUpdate instead sets up an in-app APK download
 * with UpdateAppUtils.
 */
package com.pellazo.dravilio.app.ui.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.pellazo.dravilio.app.R
import com.pellazo.dravilio.app.ui.home.HomeFragment
import com.pellazo.dravilio.app.ui.profile.ProfileFragment
import com.pellazo.dravilio.meat.dialog.ok_cancel.DialogOkCancel
import com.pellazo.dravilio.meat.photo.BaseTakePhotoActivity
import com.pellazo.dravilio.rice.market.MarketUtil
import com.pellazo.dravilio.rice.net.bean.channel.ClientChannelDto
import com.pellazo.dravilio.rice.util.LogUtil
import com.pellazo.dravilio.rice.util.setTextColorByString
import com.pellazo.dravilio.rice.vm.appVM

import kotlinx.coroutines.launch

import listener.UpdateDownloadListener

import model.UiConfig
import model.UpdateConfig

import update.UpdateAppUtils

class
MainActivity : BaseTakePhotoActivity() {


    var homeFragment : HomeFragment? = null

    var profileFragment : ProfileFragment? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Seeding 0 before the observer is attached means the screen opens on the home tab.
        appVM.homeTabbarIndex.value = 0

        ARouter.getInstance().inject(this);

        initFragments()
        setupListener()
        checkAppUpdate()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back press, so super never gets the chance to finish the
        // activity.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回键回到桌面而不是关闭页面
            this@MainActivity.run {
                val intent = Intent(Intent.ACTION_MAIN)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.addCategory(Intent.CATEGORY_HOME)
                startActivity(intent)
            }
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    private fun setupListener() {
        findViewById<LinearLayout>(R.id.homeLL).setOnClickListener {
            appVM.homeTabbarIndex.value = 0
        }

        findViewById<LinearLayout>(R.id.profileLL).setOnClickListener {
            appVM.homeTabbarIndex.value = 1
        }

        appVM.homeTabbarIndex.observe(this) {
            // Any value other than 0, including null, gets profile styling and a user fetch.
            // Example: a click on profileLL writes 1, which lands here, and changeFragment(1)
            // follows.
            if (null == it || it != 0) {
                //登录状态检测
                appVM.get_user()

                findViewById<ImageView>(R.id.homeImageView).setImageResource(R.drawable.home)
                findViewById<TextView>(R.id.homeTextView).setTextColorByString("#d9d9d9")

                findViewById<ImageView>(R.id.profileImageView).setImageResource(R.drawable.user_select)
                findViewById<TextView>(R.id.profileTextView).setTextColorByString("#ffffff")

            } else {

                findViewById<ImageView>(R.id.homeImageView).setImageResource(R.drawable.home_select)
                findViewById<TextView>(R.id.homeTextView).setTextColorByString("#ffffff")

                findViewById<ImageView>(R.id.profileImageView).setImageResource(R.drawable.user)
                findViewById<TextView>(R.id.profileTextView).setTextColorByString("#d9d9d9")
            }

            changeFragment(it)
        }
    }

    private fun initFragments() {

        // The `as` cast throws if the route yields null or a different type. These two fields must
        // be filled before setupListener's observer calls changeFragment.
        homeFragment = ARouter.getInstance()
            .build("/app/fragment/home")
            .navigation() as HomeFragment

        addFragment(R.id.pageContainer, homeFragment!!)

        profileFragment = ARouter.getInstance()
            .build("/user/fragment/profile")
            .navigation() as ProfileFragment

        addFragment(R.id.pageContainer, profileFragment!!)

    }

    fun checkAppUpdate() {
        // is_android_update and channel_detail run in order inside mainScope. The dialog only
        // appears when the first returns true.
        mainScope.launch {
            var canUpdate = appVM.is_android_update()
            if (!canUpdate) {
                return@launch
            }
            var channelDto = appVM.channel_detail()

            var dialogOkCancel =
                DialogOkCancel(this@MainActivity, "发现新版本:${channelDto?.version_name}，去升级?")
            dialogOkCancel.setOkCallback {
                // Only the OK button has a callback, so cancelling just closes the dialog with no
                // further action.
                MarketUtil.toMarket(this@MainActivity)
            }
            dialogOkCancel.show()

        }
    }

    fun showAppUpdate(channel: ClientChannelDto) {
        // The library is initialized with this activity before its singleton is configured below.
        UpdateAppUtils.init(this)
        //先填充默认值
        var uiConfig = UiConfig()
        uiConfig.uiType = "PLENTIFUL"
        uiConfig.cancelBtnText = "下次再说"
        uiConfig.updateLogoImgRes = R.drawable.rocket
        uiConfig.updateBtnBgRes = R.drawable.bg_gradient_blue
        uiConfig.titleTextColor = Color.BLACK
        uiConfig.titleTextSize = 18f
        uiConfig.contentTextColor = Color.parseColor("#999999")

        var updateConfig = UpdateConfig()
        // force is true, so the update is mandatory, while the Wi-Fi and MD5 checks are both off.
        updateConfig.force = true
        updateConfig.checkWifi = false
        updateConfig.needCheckMd5 = false
        updateConfig.showNotification = true
        updateConfig.notifyImgRes = R.drawable.ic_launcher
        // The APK goes to an app_update directory on external storage, under the fixed file name
        // set on the next statement.
        updateConfig.apkSavePath =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/app_update"
        updateConfig.apkSaveName = "app_update"

        // The download URL, title and description all come from the passed channel. Download
        // progress and errors are only logged, so nothing here reacts to a failed download.
        UpdateAppUtils.getInstance()
            .apkUrl(channel.download_url)
            .updateTitle("升级版本:" + channel.version_name)
            .updateContent(channel.description)
            .updateConfig(updateConfig)
            .uiConfig(uiConfig)
            .setUpdateDownloadListener(object : UpdateDownloadListener {
                override fun onStart() {
                    LogUtil.d("开始下载")
                }

                override fun onDownload(progress: Int) {
                    LogUtil.d(progress)
                }

                override fun onFinish() {
                    LogUtil.d("下载完成")
                }

                override fun onError(e: Throwable) {
                    LogUtil.d(e.message)
                }
            })
            .update()

    }
}
