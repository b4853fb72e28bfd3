package com.pellazo.dravilio.rice.util.photo

/**
 * 拍照监听
 */
interface ITakePhotoListener {
    //拍照成功，返回照片本地地址
    fun success(localImagePath: String)
    //拍照失败
    fun fail()
}
