/*
 * Keeps one process-wide stack of activities in the order they were added, and the companion
 * creates it lazily. Callers must register and remove activities themselves. currentActivity()
 * returns the newest entry and firstActivity() the oldest, and both throw NoSuchElementException
 * when the stack is empty. exitApp finishes every tracked activity and then ends the process.
 */
package com.pellazo.dravilio.rice.app

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import java.util.Stack

class AppManager private constructor() {
    private val activityStack = Stack<AppCompatActivity>()

    fun addActivity(activity: AppCompatActivity) {
        activityStack.add(activity)
    }

    fun finishActivity(activity: AppCompatActivity) {
        activityStack.remove(activity)
    }

    fun currentActivity(): AppCompatActivity {
        return activityStack.lastElement()
    }

    fun firstActivity(): AppCompatActivity {
        return activityStack.firstElement()
    }

    /**
     * 结束所有Activity
     */
    fun finishAllActivity() {
        // Iterating over a copy means changes to the stack while finish() runs do not cause a
        // ConcurrentModificationException.
        activityStack.toList().forEach {
            it.finish()
        }
        activityStack.clear()
    }

    /**
     * 退出应用程序
     */
    fun exitApp(context: Context) {
        //kill all Activity
        finishAllActivity()
        //exit the app
        System.exit(0)
    }

    companion object {
        val instance: AppManager by lazy {
            AppManager()
        }

        @JvmName("instanceOf") fun getInstance(): AppManager = instance
    }
}
