/*
 * Reads this app's own version code and name once, through the package manager, and caches each in
 * a lazy property. If the lookup throws, the message is logged and the code falls back to 0 and
 * the name to an empty string.
 */
package com.pellazo.dravilio.rice.version

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.pellazo.dravilio.rice.config.AppConfig
import com.pellazo.dravilio.rice.util.LogUtil

object VersionUtil {

    /**
     * 版本号
     */
    val versionCode: Long by lazy {
        val pm: PackageManager = AppConfig.application.packageManager
        try {
            val pi: PackageInfo = pm.getPackageInfo(AppConfig.application.packageName, 0)
            pi.longVersionCode
        } catch (e: java.lang.Exception) {
            LogUtil.e(e.message)
            0L
        }
    }

    /**
     * This is named versionCodeOf on the JVM because the property already compiles to a
     * getVersionCode() method, and the two would clash.
     */
    @JvmName("versionCodeOf") fun getVersionCode(): Long = versionCode


    /**
     * 版本名称
     */
    val versionName: String by lazy {
        val pm: PackageManager = AppConfig.application.packageManager
        try {
            val packageInfo: PackageInfo = pm.getPackageInfo(AppConfig.application.packageName, 0)
            val name: String = packageInfo.versionName
            name
        } catch (e: java.lang.Exception) {
            LogUtil.e(e.message)
            ""
        }
    }
}
