/*
 * Shows one video template chosen by templateId and turns it into a user work. onCreate creates
 * the TemplateVM, asks it to load the template and wires the observers. A loaded videoTemplate
 * sets the header title and starts the player. An opus with a non-negative id opens the make
 * screen for it and closes this one. The merge button runs the isValid checks in a coroutine,
 * charges gold coins and then requests the merge.
 */
package com.pellazo.dravilio.app.ui.template

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.pellazo.dravilio.app.R
import com.pellazo.dravilio.app.ui.template.vm.TemplateVM
import com.pellazo.dravilio.app.widget.avatarbar.AvatarBar
import com.pellazo.dravilio.meat.headerbar.HeaderBar
import com.pellazo.dravilio.meat.photo.BaseTakePhotoActivity
import com.pellazo.dravilio.meat.video.VideoWidget
import com.pellazo.dravilio.rice.ui.extent.contentView
import com.pellazo.dravilio.rice.ui.extent.onClick
import com.pellazo.dravilio.rice.vm.appVM
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.launch
import kotlin.math.max

class TemplateActivity : BaseTakePhotoActivity() {

    @JvmField
    var templateId: Int = 0

    lateinit var vm: TemplateVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_template)
        AvatarBar(this, contentView())
        // vm is lateinit, so it must be created here before get_by_id or the observers touch it.
        setupVM()
        vm.get_by_id(templateId)
        setupListener()
    }

    override fun onResume() {
        super.onResume()
        val player: VideoWidget = findViewById(R.id.templateVideoVV)
        // The player shows its cover again each time the screen comes back to the foreground.
        player.showCover()
    }

    fun setupVM() {
        vm = ViewModelProvider(this).get(TemplateVM::class.java)
    }

    fun setupListener() {
        setupLoaderListener()
        vm.videoTemplate.observe(this) {
            setupHeaderbar()
            setupPlayer()
        }
        vm.opus.observe(this) {
            // Negative ids are skipped, so only an opus with id 0 or above refreshes the user and
            // navigates away.
            if (it.id < 0) return@observe
            appVM.get_user()
            ARouter.getInstance().build("/app/activity/make").withInt("opusId", it.id).navigation()
            finish()
        }
        val templateMergeV: TextView = findViewById(R.id.templateMergeV)
        templateMergeV.onClick {
            mainScope.launch {
                if (!isValid()) return@launch
                // The cost is two coins per template second, and the remainder is clamped at 0;
                // for example, 50 coins and a 10-second template leave 30.
                val remainGoldCoin = max((appVM.user.value?.gold_coin ?: 0) - (vm.videoTemplate.value?.sec ?: 0) * 2, 0)
                appVM.user_save_gold_coin(remainGoldCoin)
                // The reduced coin count is saved before the merge request is sent.
                vm.video_template_merge()
            }
        }
    }

    fun setupHeaderbar() {
        val headbar: HeaderBar = findViewById(R.id.templateHeadbar)
        headbar.setTitle(vm.videoTemplate.value?.title ?: "")
    }

    fun setupPlayer() {
        val player: VideoWidget = findViewById(R.id.templateVideoVV)
        player.setCoverUrl(vm.videoTemplate.value?.cover ?: "")
        player.setVideoUrl(vm.videoTemplate.value?.video ?: "")
        player.play()
    }

    /**
     * The checks run in order and stop at the first failure with a 2-second warning: logged in, at
     * least one avatar, avatar passed, no unfinished opus, merge allowed by system config, enough
     * coins. Only the login failure also opens the login screen.
     */
    suspend fun isValid(): Boolean {
        // Awaited before any check reads appVM.isLogin or appVM.user.
        appVM.get_user_async()
        if (appVM.isLogin.value != true) {
            Toasty.warning(this, "请登录", 2000).show()
            gotoLogin()
            return false
        }

        if ((appVM.user.value?.avatar_list ?: listOf()).size < 1) {
            Toasty.warning(this, "请至少上传一张头像", 2000).show()
            return false
        }

        if (!appVM.selectAvatar.pass) {
            Toasty.warning(this, "头像审核中", 2000).show()
            return false
        }

        if (vm.has_unfinished_opus()) {
            Toasty.warning(this, "请等待上一个作品制作完成！", 2000).show()
            return false
        }

        if (!vm.system_config_merge()) {
            Toasty.warning(this, "当前用户暴增，官方正在升级服务器，请2小时后再来", 2000).show()
            return false
        }

        // Uses the same cost as the charge: a 15-second template needs 30 coins, and a missing
        // template counts as cost 0.
        if ((appVM.user.value?.gold_coin ?: 0) < (vm.videoTemplate.value?.sec ?: 0) * 2) {
            Toasty.warning(this, "金币不足", 2000).show()
            return false
        }
        return true
    }

}
