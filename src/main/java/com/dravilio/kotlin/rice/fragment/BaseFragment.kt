package com.dravilio.kotlin.rice.fragment

import androidx.fragment.app.Fragment

import com.pellazo.dravilio.rice.loader.Loader
import com.pellazo.dravilio.rice.net.LoadState
import com.pellazo.dravilio.rice.vm.appVM

import es.dmoral.toasty.Toasty

open class BaseFragment : Fragment() {

    /**
     * 监听加载状态，显示加载界面与错误提示（同 BaseActivity.setupLoaderListener）
     *
     * @param isShowLoader 是否显示默认加载界面
     * @param isShowError  是否显示错误提示
     */
    fun setupLoaderListener(
            isShowLoader: Boolean = true,
            isShowError: Boolean = true) {

        appVM.loadState.observe(viewLifecycleOwner) { info: LoadState ->
            when (info) {
                is LoadState.Loading -> {
                    if (isShowLoader) {
                        Loader.showLoading(requireContext())
                    }
                }
                is LoadState.Success -> {
                    if (isShowLoader) {
                        Loader.stopLoading()
                    }
                }
                is LoadState.Fail -> {
                    if (isShowLoader) {
                        Loader.stopLoading()
                    }
                    if (isShowError) {
                        var msg = info.msg
                        if (msg == "timeout") {
                            msg = "网络信号不好，请稍后重试"
                        }
                        Toasty.error(requireContext(), msg, 3000).show()
                    }
                }
            }
        }
    }
}
