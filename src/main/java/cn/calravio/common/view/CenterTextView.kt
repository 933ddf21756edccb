/*
 * Moves a text view's compound drawables inward so they sit next to the centred text instead of at
 * the view's edges. This happens only when gravity is exactly CENTER. After the normal draw, it
 * measures the text's pixel bounds and works out the free space left beside and above the text. It
 * then rewrites each drawable's bounds by that offset.
 */
package cn.calravio.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class CenterTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val rect: Rect by lazy { Rect() }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Only the exact CENTER value qualifies, and any other gravity combination keeps the
        // default drawable placement.
        if (gravity != Gravity.CENTER) return

        paint.getTextBounds(text.toString(), 0, text.toString().length, rect)
        val textW = rect.width()
        val textH = rect.height()
        val leftDrawable = compoundDrawables[0]
        val topDrawable = compoundDrawables[1]
        val rightDrawable = compoundDrawables[2]
        val bottomDrawable = compoundDrawables[3]

        // This is half the horizontal space left after both drawables, the padding and the text,
        // minus the drawable padding. For example, width 300, a 40-wide left drawable, no padding,
        // text width 100 and drawable padding 10 give (300-40-100)/2-10 = 70.
        val offsetW =
            (width - (leftDrawable?.intrinsicWidth ?: 0) - (rightDrawable?.intrinsicWidth
                ?: 0) - paddingLeft - paddingRight - textW) / 2 - compoundDrawablePadding
        val offsetH =
            (height - (topDrawable?.intrinsicHeight ?: 0) - (bottomDrawable?.intrinsicHeight
                ?: 0) - paddingTop - paddingBottom - textH) / 2 - compoundDrawablePadding

        leftDrawable?.setBounds(
            offsetW, 0, leftDrawable.intrinsicWidth + offsetW, leftDrawable.intrinsicHeight
        )
        // The right drawable is shifted by the negative offset, so it moves left toward the text,
        // mirroring the left one.
        rightDrawable?.setBounds(
            -offsetW, 0, rightDrawable.intrinsicWidth - offsetW, rightDrawable.intrinsicHeight
        )
        topDrawable?.setBounds(
            0, offsetH, topDrawable.intrinsicWidth, topDrawable.intrinsicHeight + offsetH
        )
        // The bottom drawable gets the negated vertical offset, so it moves up toward the text
        // just as the top one moves down.
        bottomDrawable?.setBounds(
            0, -offsetH, bottomDrawable.intrinsicWidth, bottomDrawable.intrinsicHeight - offsetH
        )
    }

}
