/*
 * Attaches a snap helper that, once a vertical list settles, scrolls so the child whose top edge
 * lies nearest the list's padded top sits exactly there.
 */
package com.pellazo.dravilio.meat.recyclerview

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * 滚动停止后，让离顶部最近的一项与列表顶部对齐（竖向列表）
 */
fun RecyclerView.snapTop() {
    object : LinearSnapHelper() {
        override fun calculateDistanceToFinalSnap(
            layoutManager: RecyclerView.LayoutManager,
            targetView: View
        ): IntArray {
            val helper = OrientationHelper.createVerticalHelper(layoutManager)
            // Only the y distance is returned; with top padding 20, a child starting at 130
            // scrolls by 110 and one at -40 scrolls by -60.
            return intArrayOf(0, helper.getDecoratedStart(targetView) - helper.startAfterPadding)
        }

        override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
            val helper = OrientationHelper.createVerticalHelper(layoutManager)
            return (0 until layoutManager.childCount)
                .mapNotNull { layoutManager.getChildAt(it) }
                .minByOrNull { abs(helper.getDecoratedStart(it) - helper.startAfterPadding) }
        }
    }.attachToRecyclerView(this)
}
