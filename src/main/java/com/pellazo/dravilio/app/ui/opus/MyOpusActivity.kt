/*
 * Lists the user's opuses filtered by a chosen state. The horizontal state list sets
 * vm.stateIndex, whose observer highlights that state and reloads through vm.user_my_opus, and
 * vm.selectOpuses fills the vertical work list and ends the swipe refresh. Child clicks in a row
 * open the avatar preview, open the output screen, or confirm a delete and then reload and refresh
 * the user. A one-second timer counts down ttl on the videos of opuses in state 0, reloads once
 * any video reaches zero, and otherwise just redraws the list. The VM and the adapters must exist
 * before setupListener observes them.
 */
package com.pellazo.dravilio.app.ui.opus

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.pellazo.dravilio.app.R
import com.pellazo.dravilio.app.ui.opus.adapter.MyOpusStateAdapter
import com.pellazo.dravilio.app.ui.opus.adapter.MyOpusWorkAdapter
import com.pellazo.dravilio.app.ui.opus.vm.MyOpusVM
import com.pellazo.dravilio.meat.dialog.ok_cancel.DialogOkCancel
import com.pellazo.dravilio.rice.ui.activity.BaseARouterActivity
import com.pellazo.dravilio.rice.vm.appVM
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

class MyOpusActivity : BaseARouterActivity() {

    lateinit var vm: MyOpusVM
    val stateAdapter = MyOpusStateAdapter()
    val workAdapter = MyOpusWorkAdapter()
    private val secondTimer = Timer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_opus)
        setupVM()
        setupOpusRV()
        setupListener()
        getOpuses()
        setupTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        secondTimer.cancel()
    }

    fun setupVM() {
        vm = ViewModelProvider(this).get(MyOpusVM::class.java)
    }

    fun getOpuses() {
        vm.user_my_opus()
    }

    fun setupOpusRV() {

        findViewById<RecyclerView>(R.id.myOpusStateRV).apply {
            layoutManager = LinearLayoutManager(this@MyOpusActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = stateAdapter
        }

        // state
        stateAdapter.run {
            // State 2 is highlighted until stateIndex first emits; after that the observer sets
            // the highlight from vm.states[index].state.
            selectState = 2
            setNewInstance(vm.states)
        }

        // work
        findViewById<RecyclerView>(R.id.myOpusWorkRV).apply {
            layoutManager = LinearLayoutManager(this@MyOpusActivity, LinearLayoutManager.VERTICAL, false)
            // Child views must be registered here, or setOnItemChildClickListener never fires for
            // them.
            workAdapter.addChildClickViewIds(R.id.itemMyOpusAvatarIV, R.id.itemMyOpusOpusIV, R.id.itemMyOpusDeleteTV)
            adapter = workAdapter
        }


        findViewById<SwipeRefreshLayout>(R.id.myOpusSwipeRL).run {
            setColorSchemeColors(Color.rgb(0, 220, 0))
        }
    }

    fun setupListener() {
        setupLoaderListener(false)

        // 选择切换
        vm.stateIndex.observe(this) {
            // A null index falls back to the first state; an index outside vm.states throws.
            stateAdapter.selectState = vm.states[it ?: 0].state
            stateAdapter.notifyDataSetChanged()
            getOpuses()
        }

        // 重置作品
        vm.selectOpuses.observe(this) {
            // Every new list, including one loaded by the timer, stops the pull-to-refresh
            // spinner.
            findViewById<SwipeRefreshLayout>(R.id.myOpusSwipeRL).isRefreshing = false
            workAdapter.setNewInstance(it)
        }

        findViewById<SwipeRefreshLayout>(R.id.myOpusSwipeRL).setOnRefreshListener {
            getOpuses()
        }

        // 选择状态
        stateAdapter.setOnItemClickListener { adapter, view, position ->
            vm.stateIndex.value = position
            // getSelectOpuses runs as well as the stateIndex observer, which also reloads.
            vm.getSelectOpuses()
        }

        // 工作
        workAdapter.setOnItemChildClickListener { adapter, view, position ->
            val opuses = vm.selectOpuses.value ?: arrayListOf()
            // Ignores clicks on a row that a reload has since removed from the list.
            if (position >= opuses.size)
                return@setOnItemChildClickListener
            val opus = opuses[position]
            if (view.id == R.id.itemMyOpusAvatarIV) {
                ARouter.getInstance().build("/meat/activity/preview").withString("imageUrl", opus.avatar)
                    .navigation()
            } else if (view.id == R.id.itemMyOpusOpusIV) {
                // Only opuses in state 2 can be opened in the output screen; those in state 2 or 3
                // can be deleted.
                if (opus.state != 2)
                    return@setOnItemChildClickListener
                ARouter.getInstance().build("/app/activity/output").withInt("opusId", opus.id).navigation()
            } else if (view.id == R.id.itemMyOpusDeleteTV) {
                if (opus.state != 2 && opus.state != 3)
                    return@setOnItemChildClickListener
                val dialog = DialogOkCancel(this, "确定删除该订单")
                dialog.setOkCallback {
                    // The delete, the list reload and the user refresh are called one after
                    // another inside a single coroutine on mainScope.
                    mainScope.launch {
                        vm.user_delete_opus(opus.id)
                        getOpuses()
                        appVM.get_user()
                    }
                }
                dialog.show()
            }
        }

    }


    fun setupTimer() {

        // The first tick comes after one second, then one every second until onDestroy cancels the
        // timer.
        secondTimer.schedule(object : TimerTask() {
            override fun run() {

                // 处理时间效果
                var allRefresh = false


                // This runs on the Timer's background thread and changes the opus objects held by
                // the VM in place; ttl stops at zero and never goes negative.
                vm.stateOpuses.filter { it.state == 0 }.forEach { opus ->
                    opus.videos.forEach {

                        if (it.ttl > 0) {
                            it.ttl -= 1
                        }
                    }
                }

                // 有视频剩余为0，则刷新状态
                val arriveOpuses = vm.stateOpuses.filter {
                    // For example, an opus in state 0 whose videos have ttl 1 and 5 moves to 0 and
                    // 4 on this tick, so it matches here and allRefresh becomes true.
                    it.state == 0 && it.videos.filter { it.ttl == 0 }.size > 0
                }
                if(arriveOpuses.size > 0)
                    allRefresh = true

                // The adapter and the reload must be used on the UI thread, so this tick's outcome
                // is passed over through runOnUiThread.
                runOnUiThread {
                    if (allRefresh)
                        getOpuses()
                    else
                        workAdapter.notifyDataSetChanged()
                }
            }
        }, 1000, 1 * 1000)
    }

}
