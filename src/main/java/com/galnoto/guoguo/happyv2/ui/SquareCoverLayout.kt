/*
 * A FrameLayout whose height is set from the size in its width spec, ignoring the height spec its
 * parent passes in.
 */
package com.galnoto.guoguo.happyv2.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class SquareCoverLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    // Height is forced to the width unless the width is unconstrained
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // With a width spec of 300 px, either EXACTLY or AT_MOST, the height is exactly 300
            // px, even if AT_MOST lets the children settle on a narrower width.
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY))
        }
    }
}
