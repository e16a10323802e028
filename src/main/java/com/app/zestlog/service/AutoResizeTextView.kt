package com.app.zestlog.service

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that shrinks its text until it fits: every word on one line, no more lines than
 * maxLines, and no taller than the height it is given. The text never grows past the size the
 * layout gave it, nor shrinks below 6sp.
 */
class AutoResizeTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private val maxTextSize = textSize
    private val minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6f, resources.displayMetrics)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec) - compoundPaddingLeft - compoundPaddingRight
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(heightMeasureSpec) - compoundPaddingTop - compoundPaddingBottom
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && width > 0 && text.isNotEmpty()) {
            val size = fittedSize(width, height)
            if (size != textSize) super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /** The largest size between minTextSize and maxTextSize that fits, to a tenth of a pixel. */
    private fun fittedSize(width: Int, height: Int): Float {
        if (fits(maxTextSize, width, height)) return maxTextSize
        var low = minTextSize
        var high = maxTextSize
        while (high - low > 0.1f) {
            val mid = (low + high) / 2
            if (fits(mid, width, height)) low = mid else high = mid
        }
        return low
    }

    @Suppress("DEPRECATION")
    private fun fits(size: Float, width: Int, height: Int): Boolean {
        val textPaint = TextPaint(paint).apply { textSize = size }
        if (text.split(' ', '\n').any { textPaint.measureText(it) > width }) return false
        val layout = StaticLayout(
            text, textPaint, width, Layout.Alignment.ALIGN_NORMAL,
            lineSpacingMultiplier, lineSpacingExtra, includeFontPadding
        )
        return (maxLines < 0 || layout.lineCount <= maxLines) && layout.height <= height
    }
}
