/*
 * Shows the progress of making one opus, identified by opusId. A Timer asks the view model for the
 * merge result every ten seconds, and each reply posted to vm.opus loads the cover image and moves
 * a progress bar forward. When a reply has state 2, polling stops and this screen is replaced by
 * the output screen for the same id; state 3 stops polling and shows an error toast. onCreate must
 * create the VM before starting the timer, because the first poll runs at once on the timer's
 * thread; onDestroy cancels the timer.
 */
package com.pellazo.dravilio.app.ui.make

import android.os.Bundle
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.pellazo.dravilio.app.R
import com.pellazo.dravilio.app.ui.make.vm.MakeVM
import com.pellazo.dravilio.rice.ui.activity.BaseARouterActivity
import com.pellazo.dravilio.rice.util.glide.GlideUtil
import es.dmoral.toasty.Toasty
import java.util.Timer
import java.util.TimerTask

class MakeActivity : BaseARouterActivity() {

    lateinit var vm: MakeVM

    @JvmField
    var opusId: Int = 0

    private val timer = Timer()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_make)
        setupVM()
        setupTimer()
        setupListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }

    fun setupTimer() {
        timer.schedule(object : TimerTask() {
            override fun run() {
                getOpus()
            }
        }, 0, 10 * 1000)
    }


    fun setupVM() {
        vm = ViewModelProvider(this).get(MakeVM::class.java)
    }

    fun getOpus() {
        vm.merge_result(opusId)

    }

    fun setupListener() {
        vm.opus.observe(this) { it ->
            val coverUrl = vm.opus.value?.video_template?.cover ?: ""
            if (coverUrl.length > 0) {
                GlideUtil.loadImage(this@MakeActivity, coverUrl, findViewById(R.id.makeCoverIV))
            }

            // The bar moves one step per reply, whatever the server reports, so its position
            // counts polls rather than real progress; with ten-second polls, 30 replies put it at
            // 30.
            if (findViewById<ProgressBar>(R.id.makePB).progress <= 100) {
                findViewById<ProgressBar>(R.id.makePB).progress += 1
            }

            // 制作完成
            if (it.state == 2) {
                timer.cancel()
                ARouter.getInstance()
                    .build("/app/activity/output")
                    .withInt("opusId", opusId)
                    .navigation()
                finish()
            }

            // 失败
            if (it.state == 3) {
                timer.cancel()
                Toasty.error(this, "制作失败", 3000).show()
            }
        }
    }


}
