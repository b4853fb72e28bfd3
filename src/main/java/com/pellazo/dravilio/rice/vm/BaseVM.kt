/*
 * Runs network work in ViewModel coroutines and reports progress through the single loadState from
 * appVM, which every helper here writes. Each helper first checks connectivity; when offline it
 * sets Fail and runs onComplete without running the block. Otherwise it sets Loading, runs the
 * block in viewModelScope, then sets Success. On an exception it sets Fail with the exception's
 * message and calls onError; onComplete runs in every case. launch returns at once, while response
 * and wait suspend until the block ends, and response returns the response's data or null.
 */
package com.pellazo.dravilio.rice.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import com.pellazo.dravilio.rice.net.LoadState
import com.pellazo.dravilio.rice.net.bean.response.BaseResponse
import com.pellazo.dravilio.rice.net.bean.response.BaseResponseNoData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

open class BaseVM : ViewModel() {

    fun launch(
        onError: ((Throwable) -> Unit) = {},
        onComplete: () -> Unit = {},
        block: suspend CoroutineScope.() -> Unit
    ) {
        val loadState = appVM.loadState
        // When offline, the call returns at once: block never runs, onComplete still does.
        if (!NetworkUtils.isConnected()) {
            loadState.value = LoadState.Fail(msg = "网络连接不可用，请稍后重试")
            onComplete.invoke()
            return
        }
        // Covers throwables that escape the Exception catch below, such as an Error, so loadState
        // still ends as Fail.
        val handler = CoroutineExceptionHandler { _, th ->
            loadState.value = LoadState.Fail(msg = th.message ?: "失败")
            onError.invoke(th)
        }
        viewModelScope.launch(handler) {
            try {
                loadState.value = LoadState.Loading()
                block.invoke(this)
                loadState.value = LoadState.Success()
            } catch (th: Exception) {
                loadState.value = LoadState.Fail(msg = th.message ?: "失败")
                onError.invoke(th)
            } finally {
                onComplete.invoke()
            }
        }
    }

    suspend fun <T> response(
        onError: ((Throwable) -> Unit) = {},
        onComplete: () -> Unit = {},
        block: suspend CoroutineScope.() -> BaseResponse<T>
    ): T? {
        val loadState = appVM.loadState

        // 网络检查
        if (!NetworkUtils.isConnected()) {
            loadState.value = LoadState.Fail(msg = "网络连接不可用，请稍后重试")
            onComplete.invoke()
            return null
        } else {
            loadState.value = LoadState.Loading()
            try {
                // await rethrows any exception from the block, so the catch below handles it as if
                // the block ran inline.
                val result = viewModelScope.async {
                    block().data
                }.await()

                loadState.value = LoadState.Success()

                // The finally block still runs onComplete before this value reaches the caller.
                return result
            } catch (th: Exception) {
                loadState.value = LoadState.Fail(msg = th.message ?: "失败")
                onError.invoke(th)
            } finally {
                onComplete.invoke()
            }
            // Only reached after a caught failure, so callers cannot tell failure from a null data
            // field.
            return null
        }
    }

    suspend fun wait(
        onError: ((Throwable) -> Unit) = {},
        onComplete: () -> Unit = {},
        block: suspend CoroutineScope.() -> BaseResponseNoData
    ) {
        val loadState = appVM.loadState

        // 网络检查
        if (!NetworkUtils.isConnected()) {
            loadState.value = LoadState.Fail(msg = "网络连接不可用，请稍后重试")
            onComplete.invoke()
        } else {
            loadState.value = LoadState.Loading()
            try {
                viewModelScope.async {
                    block()
                }.await()

                loadState.value = LoadState.Success()
            } catch (th: Exception) {
                loadState.value = LoadState.Fail(msg = th.message ?: "失败")
                onError.invoke(th)
            } finally {
                onComplete.invoke()
            }
        }
    }

}
