package com.pellazo.dravilio.rice.ui

/**
 * 功能：ui层所须遵守的接口
 *
 */

interface UIInterface {

    // 初始化数据
    fun init()

    // 初始化事件
    fun setupListener()

    // 更新界面
    fun refreshUI()


    // 判断依赖的View是否销毁
    var isValid: Boolean
}
