/*
 * Reads an optional maxHeight attribute from XML and, when it is positive, replaces any height
 * spec larger than it with an AT_MOST spec of maxHeight. The list then grows with its items until
 * it reaches that height and scrolls beyond it.
 */
package cn.calravio.chatroom.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.R

/**
 * A [RecyclerView] that caps its measured height at [maxHeight].
 */
class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var maxHeight = 0

    init {
        // A missing attribute yields 0, which turns the cap off.
        context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView)?.let {
            maxHeight = it.getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_maxHeight, 0)
            it.recycle()
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Example: with maxHeight 400, a parent spec of 800 is measured as AT_MOST 400, while a
        // spec of 300 passes through unchanged.
        val hSpec = if (maxHeight > 0 && MeasureSpec.getSize(heightSpec) > maxHeight) {
            MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        } else {
            heightSpec
        }
        super.onMeasure(widthSpec, hSpec)
    }
}
