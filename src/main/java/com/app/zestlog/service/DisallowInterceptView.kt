package com.app.zestlog.service

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

/**
 * A LinearLayout that keeps its ancestors (a bottom sheet, a scroll view) from taking the touches
 * that start in it, once requestDisallowInterceptTouchEvent(true) has been called on it. A parent
 * forgets such a request whenever a new touch starts, so the request is made again for every event
 * this view receives.
 */
class DisallowInterceptView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var keepDisallowing = false

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        if (disallowIntercept) keepDisallowing = true
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (keepDisallowing) parent?.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }
}
