/*
 * Draws a text view's text in a horizontal linear gradient running from fromColor to toColor
 * across the full measured width, centered in the view. The constructor reads both colors from XML
 * attribute strings and uses black for any that is missing. The setters only store new colors.
 * Those colors appear the next time the view draws, because onDraw rebuilds the shader on every
 * pass.
 */
package com.pellazo.dravilio.meat.gradient

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.pellazo.dravilio.meat.R

/**
 * @description : 绘制文字的渐变颜色
 */
class GradientColorTextView : AppCompatTextView {
    private var mViewWidth = 0
    private var mLinearGradient: LinearGradient? = null
    private var mPaint: Paint? = null
    private val mTextBound = Rect()


    private var fromColor = 0
    private var toColor = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        //获取自定义属性值
        val array = context.obtainStyledAttributes(attrs, R.styleable.GradientColorTextView)
        val mFromColor = array.getString(R.styleable.GradientColorTextView_fromColor)
        // Color.parseColor throws on a string it cannot parse, so each attribute must hold a valid
        // color string such as #RRGGBB.
        fromColor = Color.parseColor(mFromColor ?: "#000000")
        val mToColor = array.getString(R.styleable.GradientColorTextView_toColor)
        toColor = Color.parseColor(mToColor ?: "#000000")
        array.recycle()
    }

    /**
     * This replaces TextView's own drawing, since super.onDraw is never called. Placement uses
     * integer division: a 300 px wide view with text bounds 100 px wide gives x = 150 - 50 = 100.
     */
    override fun onDraw(canvas: Canvas?) {

        // 1、先获取控件宽度
        mViewWidth = measuredWidth
        // 2、获取画笔
        mPaint = this.paint;
        val text = text.toString()
        // 3、获取文字所存在的底部矩形
        mPaint?.getTextBounds(text, 0, text.length, mTextBound)
        // 4、设定为LinearGradient渐变效果
        mLinearGradient = LinearGradient(0f, 0f, mViewWidth.toFloat(), 0f, intArrayOf(fromColor, toColor), null, Shader.TileMode.REPEAT);
        // 5、设定画笔着色器作为渐变色
        mPaint?.shader = mLinearGradient
        // 6、获取文字开始的X坐标（控件宽度/2 - 文字宽度/2，使文字居中）
        val x = (measuredWidth / 2 - mTextBound.width() / 2).toFloat()
        // 7、获取文字开始的Y坐标（控件高度/2 + 文字高度/2）
        val y = (measuredHeight / 2 + mTextBound.height() / 2).toFloat()
        // 8、执行绘画
        canvas!!.drawText(text, x, y, mPaint!!)
    }


    fun setFromColor(@ColorInt color: Int) {
        fromColor = color
    }

    fun setToColor(@ColorInt color: Int) {
        toColor = color
    }
}
