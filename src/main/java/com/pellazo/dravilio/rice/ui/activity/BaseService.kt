/*
 * Keeps the Context ARouter passes to init; a null context throws NullPointerException.
 */
package com.pellazo.dravilio.rice.ui.activity

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

open class BaseService: IProvider {

    lateinit var mContext: Context

    override fun init(context: Context?) {
        //完成对象的赋值
        mContext = context!!
    }
}
