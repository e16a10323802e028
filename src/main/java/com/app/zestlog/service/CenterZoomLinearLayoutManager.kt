/*
 * Lays items out in a horizontal row and rescales each child after every layout pass and scroll,
 * so items shrink as they move away from the center.
 */
package com.app.zestlog.service

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import kotlin.math.abs
import kotlin.math.min

class CenterZoomLinearLayoutManager(
    context: Context,
    private val mShrinkDistance: Float = 0.9f,
    private val mShrinkAmount: Float = 0.15f
) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        scaleChildren()
    }

    /**
     * Rescales after super has moved the children, then returns the distance super used, or 0 if
     * the orientation has been switched to vertical.
     */
    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        if (orientation == RecyclerView.HORIZONTAL) {
            val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
            scaleChildren()
            return scrolled
        }
        return 0
    }

    // Shrinks each child linearly with its distance from the horizontal center, capped at mShrinkDistance
    private fun scaleChildren() {
        val midpoint = width / 2f
        val d1 = mShrinkDistance * midpoint
        for (i in 0 until childCount) {
            val child = getChildAt(i) as View
            val childMidpoint =
                (getDecoratedRight(child) + getDecoratedLeft(child)) / 2f
            val d = min(d1, abs(midpoint - childMidpoint))
            // Example: width 1000, center 500, d1 450. A child centered at 800 is 300 away, so 1 -
            // 0.15*300/450 = 0.9, and any child 450 or more away gets 0.85.
            val scale = 1f - mShrinkAmount * d / d1
            child.scaleX = scale
            child.scaleY = scale
        }
    }
}
