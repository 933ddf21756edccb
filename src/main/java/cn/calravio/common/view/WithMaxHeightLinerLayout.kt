/*
 * A LinearLayoutCompat whose height is capped at wml_max_height, or 515dp by default, but only
 * when the parent passes an AT_MOST height limit.
 */
package cn.calravio.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import cn.calravio.common.R
import com.blankj.utilcode.util.SizeUtils

class WithMaxHeightLinerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {

    private var mMaxHeight = SizeUtils.dp2px(515f)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WithMaxHeightLinerLayout, 0, 0)
        // getDimension returns pixels as a float, which is truncated to an int.
        mMaxHeight = typedArray.getDimension(R.styleable.WithMaxHeightLinerLayout_wml_max_height, mMaxHeight.toFloat()).toInt()
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)
        var sizeHeight = MeasureSpec.getSize(heightMeasureSpec)
        // EXACTLY and UNSPECIFIED specs pass through unchanged. For example, an AT_MOST of 800px
        // with a 600px cap is measured as AT_MOST 600px.
        if (modeHeight == MeasureSpec.AT_MOST && sizeHeight > mMaxHeight) {
            sizeHeight = mMaxHeight
        }

        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(sizeHeight, modeHeight)
        )
    }
}
