/*
 * An Application that owns its own ViewModelStore, so the ViewModels created through it last as
 * long as the process. appVM is created lazily from the AndroidViewModelFactory on first access.
 * Every provider this class returns uses the same store. getChannelFromAndroidManifest looks up a
 * manifest meta-data value under a key taken from AppConfig.
 */
package com.pellazo.dravilio.rice.app

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.pellazo.dravilio.rice.config.AppConfig
import com.pellazo.dravilio.rice.config.ConfigKeys
import com.pellazo.dravilio.rice.util.LogUtil
import com.pellazo.dravilio.rice.vm.AppVM

open class BaseApp: Application(), ViewModelStoreOwner {
    private val appVMStore = ViewModelStore()
    private val factory: ViewModelProvider.Factory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
    val appVM: AppVM by lazy {
        ViewModelProvider(owner = this, factory = factory)[AppVM::class.java]
    }
    override fun getViewModelStore(): ViewModelStore {
        return appVMStore
    }

    /**
     * The provider is built on this application's store rather than the activity's, so activities
     * and fragments all get the same shared instances.
     */
    fun getAppViewModelProvider(activity: Activity): ViewModelProvider {
        return ViewModelProvider(this, factory)
    }

    fun getAppViewModelProvider(fragment: Fragment): ViewModelProvider {
        return getAppViewModelProvider(fragment.requireActivity())
    }

    /**
     * 获取渠道
     */
    fun getChannelFromAndroidManifest(): String {
        var channel = ""
        try {
            val appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            // Without meta-data, the initial empty channel is returned. If the key is missing, the
            // value stays empty.
            if (appInfo.metaData == null) return channel
            val key: String = AppConfig.getConfiguration<String>(ConfigKeys.CHANNEL) as String
            channel = appInfo.metaData.getString(key) ?: channel
        } catch (e: Exception) {
            // Any failure, such as the package lookup or the configuration cast, is logged here,
            // and the empty channel is returned.
            LogUtil.e(e.message)
        }
        return channel
    }
}
