/*
 * Provides a full-screen PopupWindow that acts as a dimmed overlay. A tap on the inflated root
 * outside the content view closes it, while the content view found by contentId swallows its own
 * taps. showFromBottom dims the activity window to alpha before showing. The popup is its own
 * dismiss listener, so onDismiss restores full opacity. A global-layout listener caps the content
 * height at percentOfScreenHeight of the screen.
 */
package com.pellazo.dravilio.meat.popwin

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow
import com.pellazo.dravilio.meat.R
import com.pellazo.dravilio.rice.util.getScreenHeight

open class BasePopWin(
    val activity: Activity,
    layoutId: Int,
    val contentId: Int,
    var closeCallback: () -> Unit = {},
    var percentOfScreenHeight: Float = 0.5f,
    var alpha: Float = 0.99f
) : PopupWindow(), PopupWindow.OnDismissListener {
    // It is assigned in init from contentId, so it is set once construction finishes.
    lateinit var menuView: View

    init {
        val view = LayoutInflater.from(activity).inflate(layoutId, null)
        this.contentView = view
        // Routing every dismiss through onDismiss restores the activity alpha whether the popup
        // closes by close, cancel or outside touch.
        this.setOnDismissListener(this)
        this.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        this.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        // 设置弹出窗体可点击.
        this.setBackgroundDrawable(BitmapDrawable())
        this.width = ViewGroup.LayoutParams.MATCH_PARENT // FILL_PARENT
        this.height = ViewGroup.LayoutParams.MATCH_PARENT // FILL_PARENT
        this.isTouchable = true
        this.isFocusable = true
        this.isOutsideTouchable = true

        // 设置弹出窗体动画效果
        this.animationStyle = R.style.AnimBottom

        //点击菜单外部关闭.
        view.setOnClickListener { this.close() }

        // If contentId is not in the inflated layout, findViewById returns null and this
        // assignment throws.
        menuView = view.findViewById(contentId)

        //点击菜单所属的content，不关闭菜单
        menuView.setOnClickListener {}

        // 适应高度
        menuView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // For example, a 2000 px screen at 0.5 gives a cap of 1000. A measured height of
                // 1400 is set to 1000, and the next layout sees 1000, which is not greater, so it
                // stops. The listener is never removed.
                if (menuView.measuredHeight > (getScreenHeight(activity) * percentOfScreenHeight).toInt()) {
                    val layoutParams = menuView.layoutParams
                    //将layout的高度限制在屏幕的percentOfScreenHeight以内.
                    layoutParams.height = (getScreenHeight(activity) * percentOfScreenHeight).toInt()
                    menuView.layoutParams = layoutParams
                }
            }
        })
    }

    /**
     * 关闭
     */
    fun close() {
        // closeCallback runs only on this path, before dismiss, and not on a direct dismiss call.
        closeCallback()
        dismiss()
    }

    /**
     * 设置背景灰色程度
     * @param bgAlpha
     */
    fun setBackgroundAlpha(bgAlpha: Float) {
        val lp = activity.window.attributes
        lp.alpha = bgAlpha //0.0-1.0
        activity.window.attributes = lp
    }

    override fun onDismiss() {
        setBackgroundAlpha(1f)
    }

    fun showFromBottom() {
        // The default of 0.99 barely dims the screen, and onDismiss resets it to 1.
        setBackgroundAlpha(alpha)
        //显示窗口
        showAtLocation(activity.findViewById<View>(android.R.id.content), Gravity.NO_GRAVITY, 0, 0) //设置layout在PopupWindow中显示的位置
    }
}
