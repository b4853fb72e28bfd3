/*
 * Lets a fragment turn on loading and error display by passing both flags to its host activity;
 * the cast throws unless that host is a BaseActivity.
 */
package com.dravilio.kotlin.rice.fragment

import androidx.fragment.app.Fragment

import com.pellazo.dravilio.rice.ui.activity.BaseActivity

open class BaseFragment : Fragment() {

    /**
     * 监听加载状态，显示加载界面与错误提示（由所在的 BaseActivity 处理）
     *
     * @param isShowLoader 是否显示默认加载界面
     * @param isShowError  是否显示错误提示
     */
    fun setupLoaderListener(
            isShowLoader: Boolean = true,
            isShowError: Boolean = true) {
        (requireActivity() as BaseActivity).setupLoaderListener(isShowLoader, isShowError)
    }
}
