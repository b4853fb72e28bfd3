/*
 * Clips an image view's drawing to a rounded rectangle covering the whole view, with the corner
 * radius read once from the radius attribute; when unset it is 0, giving square corners.
 */
package com.pellazo.dravilio.meat.round_imageview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.pellazo.dravilio.meat.R

/**
 * 圆角图片：按属性 radius 裁剪成圆角矩形
 */
class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var radius = 0f
    private val path = Path()
    private val rect = RectF()

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView)
        radius = array.getDimension(R.styleable.RoundImageView_radius, 0f)
        array.recycle()
    }

    /**
     * The rect and path are rebuilt on each draw so size changes are picked up; save and restore
     * keep the clip from affecting later drawing on the canvas.
     */
    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restore()
    }
}
