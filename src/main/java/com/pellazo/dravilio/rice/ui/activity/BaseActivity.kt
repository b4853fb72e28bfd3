/*
 * Base activity giving subclasses an application-scope AppVM, registration with AppManager, a
 * coroutine scope cancelled on destroy, fragment helpers, EventBus helpers and a loading/error
 * observer. appVM is lateinit and assigned in onCreate, so it must not be read before that. Only
 * addFragment records into mStack, which changeFragment indexes.
 */
package com.pellazo.dravilio.rice.ui.activity

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider

import com.pellazo.dravilio.rice.app.AppManager
import com.pellazo.dravilio.rice.app.BaseApp
import com.pellazo.dravilio.rice.loader.Loader
import com.pellazo.dravilio.rice.net.LoadState
import com.pellazo.dravilio.rice.vm.AppVM
import com.pellazo.dravilio.rice.vm.getAppVM

import es.dmoral.toasty.Toasty

import java.util.Stack

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

import org.greenrobot.eventbus.EventBus

open class BaseActivity: AppCompatActivity() {

    /**
     * Runs on the main dispatcher; cancelled in onDestroy, so coroutines launched in it stop with
     * the activity.
     */
    var mainScope = MainScope()

    lateinit var appVM: AppVM
    val appVMProvider: ViewModelProvider
        get() {
            //由 Application 提供的 ViewModelProvider
            return (application as BaseApp)
                    .getAppViewModelProvider(this)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appVM = appVMProvider.get(AppVM::class.java)

        AppManager.getInstance().addActivity(this)



    }

    override fun finish() {

        // AppManager is called here and again in onDestroy, so an activity closed through finish()
        // reaches it twice.
        AppManager.getInstance().finishActivity(this)

        super.finish()
    }

    override fun onDestroy() {
        AppManager.getInstance().finishActivity(this)
        super.onDestroy()
        mainScope.cancel()
    }


    /**
     * Holds fragments in the order addFragment added them; these indexes are the positions
     * changeFragment takes.
     */
    private val mStack = Stack<Fragment>()

    fun addFragment(containerViewId: Int, fragment: Fragment) {
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        ft.add(containerViewId, fragment)
        ft.commit()
        mStack.add(fragment) //add to the stack
    }

    fun changeFragment(position: Int) {
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        // Every tracked fragment, the target included, is hidden, then the target is shown in the
        // same transaction. With three added fragments, changeFragment(1) leaves only the second
        // visible. position must lie in 0 until mStack.size or get throws.
        mStack.map {
            ft.hide(it)
        }

        ft.show(mStack[position])
        // This commit may run after state is saved, but the change can then be lost if the
        // activity is restored.
        ft.commitAllowingStateLoss()
    }

    // show the fragment in the container
    fun showFragment(containerViewId: Int, fragment: Fragment) {
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()

        ft.add(containerViewId, fragment)//add to the container

        ft.show(fragment)//show the Fragment
        ft.commit()
    }

    fun replaceFragment(containerViewId: Int, newFragment: Fragment) {
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        ft.replace(containerViewId, newFragment)
        ft.show(newFragment)
        ft.commit()
    }


    override fun onActivityResult(requestCode: Int,
                                  resultCode: Int,
                                  data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragments = supportFragmentManager.fragments
        // 将结果分发给所有 Fragment
        for (f in fragments) {
            f.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun registerEvent() {
        // EventBus throws if this class has no @Subscribe methods or is already registered; pair
        // each call with unRegisterEvent.
        EventBus.getDefault().register(this)
    }

    fun unRegisterEvent() {
        EventBus.getDefault().unregister(this)
    }


    /**
     * 监听加载状态，显示加载界面与错误提示
     *
     * @param isShowLoader 是否显示默认加载界面
     * @param isShowError  是否显示错误提示
     */
    fun setupLoaderListener(
            isShowLoader: Boolean = true,
            isShowError: Boolean = true) {

        // Tied to this activity's lifecycle, so updates arrive only while it is started.
        getAppVM().loadState.observe( this) { info: LoadState ->

            when (info) {
                is LoadState.Loading -> {
                    if (isShowLoader) {
                        // 要处理的事情是 展示Dialog(正在获取数据...)
                        Loader.showLoading(this)
                    }
                }
                is LoadState.Success -> {
                    if (isShowLoader) {
                        // 要处理的事情是 隐藏Dialog
                        Loader.stopLoading()
                    }
                }
                is LoadState.Fail -> {
                    if (isShowLoader) {
                        // 要处理的事情是 隐藏Dialog
                        Loader.stopLoading()
                    }

                    if (isShowError) {
                        // 要处理的事情是 显示Toast

                        var msg = info.msg

                        // A bare "timeout" is swapped for a weak-network hint; other messages are
                        // shown unchanged.
                        if (msg == "timeout") {
                            msg = "网络信号不好，请稍后重试"
                        }

                        Toasty.error(this, msg, 3000).show()
                    }
                }
            }
        }
    }
}
