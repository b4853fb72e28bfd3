package com.pellazo.dravilio.rice.market

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log

object MarketUtil {
    /**
     * @return
     * 获取应用市场指定应用详情界面 intent
     *
     */
    private fun getIntent(context: Context): Intent {
        //需要评论的应用包名
        val appPackageName = context.opPackageName
        val uri = Uri.parse("market://details?id=$appPackageName")
        return Intent(Intent.ACTION_VIEW, uri)
    }

    /**
     * 判断是否存在符合条件的跳转应用市场
     *
     * @return 若不存在，返回true, 否则，返回false
     */
    private fun judge(context: Context, marketIntent: Intent?): Boolean {
        val infos = context
                .packageManager.queryIntentActivities(marketIntent!!, PackageManager.GET_RESOLVED_FILTER)
        // An empty result means no installed store accepts the URI, so true here means the page
        // cannot be opened.
        return infos.size <= 0
    }

    /**
     * 跳转到应用市场本应用详情界面
     */
    fun toMarket(activity: Activity) {
        val intent = getIntent(activity)
        if (judge(activity, intent)) {
            Log.e("fang", "ActivityNotFoundException: Constants.ERROR_NO_MARKET")
        } else {
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.e("fang", "ActivityNotFoundException: Constants.ERROR_NO_MARKET")
            }
        }
    }
}
