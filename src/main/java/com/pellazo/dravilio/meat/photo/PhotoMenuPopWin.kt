/*
 * Shows a bottom popup menu with camera, album and cancel choices, using the menuLL view of
 * popwin_photo_menu as the content box of BasePopWin. On construction it hides the album row when
 * appVM.is_android_audit() is true and wires the click handlers. A camera or album tap asks for
 * one runtime permission through RxPermissions. Only a grant runs the matching callback and
 * dismisses the popup. A denial only logs, and the menu stays open.
 */
package com.pellazo.dravilio.meat.photo

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.pellazo.dravilio.meat.R
import com.pellazo.dravilio.meat.popwin.BasePopWin
import com.pellazo.dravilio.rice.vm.appVM
import com.tbruyelle.rxpermissions3.RxPermissions
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class PhotoMenuPopWin(activity: Activity) : BasePopWin(activity, R.layout.popwin_photo_menu, R.id.menuLL) {
    val cameraTV: TextView by lazy { contentView.findViewById<TextView>(R.id.cameraTV) }
    val albumTV: TextView by lazy { contentView.findViewById<TextView>(R.id.albumTV) }
    val cancelTV: TextView by lazy { contentView.findViewById<TextView>(R.id.cancelTV) }

    /**
     * The callbacks start as no-ops and are read only when a grant arrives, so callers may assign
     * them at any time after construction.
     */
    var cameraCallback: () -> Unit = {}
    var albumCallback: () -> Unit = {}

    init {
        setupUI()
        setupListener()
    }

    fun setupUI() {
        MainScope().launch {
            albumTV.visibility = if (appVM.is_android_audit()) View.GONE else View.VISIBLE
        }
    }

    fun setupListener() {
        cameraTV.setOnClickListener {
            // The activity given to the constructor must be a FragmentActivity for RxPermissions,
            // or this cast throws on the tap.
            RxPermissions(this.activity as FragmentActivity).requestEach(
                Manifest.permission.CAMERA
            ).subscribe { permission ->
                LogUtils.v("授权:${permission.name}")
                // requestEach emits one result per requested permission, so this branch runs once
                // for CAMERA.
                if (permission.granted) {
                    // 用户已经同意该权限
                    LogUtils.v("成功授权:${permission.name}")
                    cameraCallback()
                    // The callback runs before dismiss, so onDismiss restores the window alpha
                    // only after the callback returns.
                    dismiss()
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                    LogUtils.v("授权失败:${permission.name}")
                } else {
                    // 用户拒绝了该权限，并且选中『不再询问』
                    LogUtils.v("授权失败:${permission.name}")
                }
            }
        }

        // This is the same flow as the camera tap, gated on READ_EXTERNAL_STORAGE instead.
        albumTV.setOnClickListener {
            RxPermissions(this.activity as FragmentActivity).requestEach(
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).subscribe { permission ->
                LogUtils.v("授权:${permission.name}")
                if (permission.granted) {
                    // 用户已经同意该权限
                    LogUtils.v("成功授权:${permission.name}")
                    albumCallback()
                    dismiss()
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                    LogUtils.v("授权失败:${permission.name}")

                } else {
                    // 用户拒绝了该权限，并且选中『不再询问』
                    LogUtils.v("授权失败:${permission.name}")
                }
            }
        }

        // 取消
        cancelTV.setOnClickListener {
            // It calls dismiss rather than close, so closeCallback does not run on cancel.
            this.dismiss()
        }
    }
}
