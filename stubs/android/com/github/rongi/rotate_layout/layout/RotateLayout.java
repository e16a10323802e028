// Stand-in for RotateLayout (not served here), written from the app's uses (the view_chart and
// view_profile layouts through their binding classes): a ViewGroup that shows its one child turned
// clockwise by angle degrees (layout attribute app:angle, declared in res/values/attrs_rotate_layout.xml,
// or setAngle). It takes the size of the turned child (at 90 or 270 degrees the child is measured
// with width and height swapped), centres the child in it, draws it turned, and turns touches
// back into the child's frame.
package com.github.rongi.rotate_layout.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class RotateLayout extends ViewGroup {
    private int angle;
    private final Matrix toChild = new Matrix();

    public RotateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int attr = context.getResources().getIdentifier("angle", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            setAngle(a.getInt(0, 0));
            a.recycle();
        }
    }

    public int getAngle() { return angle; }

    public void setAngle(int degrees) {
        int normal = ((degrees % 360) + 360) % 360;
        if (normal != angle) {
            angle = normal;
            requestLayout();
            invalidate();
        }
    }

    private View child() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = child();
        if (child == null || child.getVisibility() == GONE) {
            setMeasuredDimension(resolveSize(getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                    resolveSize(getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
            return;
        }
        double radians = Math.toRadians(angle);
        double sin = Math.abs(Math.sin(radians)), cos = Math.abs(Math.cos(radians));
        if (sin > cos) measureChild(child, heightMeasureSpec, widthMeasureSpec);
        else measureChild(child, widthMeasureSpec, heightMeasureSpec);
        int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
        int turnedW = (int) Math.ceil(w * cos + h * sin), turnedH = (int) Math.ceil(w * sin + h * cos);
        setMeasuredDimension(resolveSize(turnedW + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(turnedH + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = child();
        if (child == null) return;
        int cx = getPaddingLeft() + (r - l - getPaddingLeft() - getPaddingRight()) / 2;
        int cy = getPaddingTop() + (b - t - getPaddingTop() - getPaddingBottom()) / 2;
        int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
        child.layout(cx - w / 2, cy - h / 2, cx - w / 2 + w, cy - h / 2 + h);
        toChild.setRotate(-angle, cx, cy);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.rotate(angle, getWidth() / 2f, getHeight() / 2f);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        MotionEvent turned = MotionEvent.obtain(ev);
        turned.transform(toChild);
        boolean handled = super.dispatchTouchEvent(turned);
        turned.recycle();
        return handled;
    }

    /** The child's dirty area is in its unturned frame: redraw all of this view instead. */
    @Override
    public ViewParent invalidateChildInParent(int[] location, Rect dirty) {
        invalidate();
        return super.invalidateChildInParent(location, dirty);
    }
}
