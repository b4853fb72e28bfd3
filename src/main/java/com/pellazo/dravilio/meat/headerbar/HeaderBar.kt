/*
 * Builds a title bar from XML attributes: a back arrow that finishes the hosting Activity, a
 * title, and an optional right-side image. The constructor reads every attribute before initView
 * inflates the layout, because initView sets up the inflated views from those values. The dark or
 * light scheme switches the back icon, title color and background together.
 */
package com.pellazo.dravilio.meat.headerbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.pellazo.dravilio.meat.R
import kotlinx.android.synthetic.main.widget_header_bar.view.*

/**
 * 标题栏
 */
class HeaderBar : FrameLayout {
    private var title:String = ""
    private var isShowBack:Boolean = true
    private var isBackgroundBlack:Boolean = true
    private var rightResourceId:Int = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.HeaderBar)
        isShowBack = array.getBoolean(R.styleable.HeaderBar_isShowBack, true)
        title = array.getString(R.styleable.HeaderBar_title) ?: ""
        // Zero means no right icon, so initView hides the right image unless an id above zero was
        // given.
        rightResourceId = array.getResourceId(R.styleable.HeaderBar_rightResourceId, 0)
        isBackgroundBlack = array.getBoolean(R.styleable.HeaderBar_isBackgroundBlack, true)
        array.recycle()

        initView()
    }

    private fun initView() {
        View.inflate(context, R.layout.widget_header_bar, this)
        headerbarLeftIV.visibility = if (isShowBack) View.VISIBLE else View.GONE
        headerbarTitleTV.text = title
        if (rightResourceId > 0){
            headerbarRightIV.setImageResource(rightResourceId)
        }else{
            headerbarRightIV.visibility = View.GONE
        }
        // The black background pairs with the white back icon and white text, and the light scheme
        // inverts all three.
        if (isBackgroundBlack){
            headerbarLeftIV.setImageResource(R.drawable.back_white)
            headerbarTitleTV.setTextColor(Color.parseColor("#FFFFFF"))
            headerbarRL.setBackgroundColor(Color.parseColor("#000000"))
        } else {
            headerbarLeftIV.setImageResource(R.drawable.back_black)
            headerbarTitleTV.setTextColor(Color.parseColor("#000000"))
            headerbarRL.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }
        setupListener()
    }

    private fun setupListener() {
        headerbarLeftIV.setOnClickListener {
            // Only an Activity can be finished, so with any other context, such as a wrapper, the
            // click does nothing.
            if (context is Activity){
                (context as Activity).finish()
            }
        }
    }

    // These expose the inflated back and right views, so callers can set their own images or click
    // listeners. A new click listener on the back view replaces the finishing one.
    val leftView: ImageView get() = headerbarLeftIV
    fun getRightView(): ImageView = headerbarRightIV
    fun setTitle(txt:String){
        headerbarTitleTV.text = txt
    }

}
