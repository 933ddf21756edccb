/*
 * Lets the child of a frame grow wider than the container and then stretches it to fill the
 * container if it turns out narrower. The two measure overrides give children an unbounded width
 * spec but keep the normal height rules. onMeasure first lets FrameLayout measure through them,
 * then re-measures only the first child at an exact width.
 */
package com.galnoto.guoguo.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.math.max

/**
 * 水平方向以不限定的测量规格测量子view，子view宽度小于容器时再将其撑满容器
 */
class UnspecifiedHorizontalViewGroup(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {


    /**
     * 控制子view在水平方向的测量规格
     */
    override fun measureChild(child: View, parentWidthMeasureSpec: Int, parentHeightMeasureSpec: Int) {
        val lp = child.layoutParams
        val horizontalPadding = paddingLeft + paddingRight
        // The size is still filled in, though UNSPECIFIED does not treat it as a limit; max(0,
        // ...) keeps it from going negative when padding exceeds the parent width.
        child.measure(
            MeasureSpec.makeMeasureSpec(
                max(0, MeasureSpec.getSize(parentWidthMeasureSpec) - horizontalPadding),
                MeasureSpec.UNSPECIFIED //直接改为不容定的测量断言
            ),
            ViewGroup.getChildMeasureSpec(
                parentHeightMeasureSpec,
                paddingTop + paddingBottom,
                lp.height
            )
        )
    }

    /**
     * FrameLayout's own onMeasure calls this for each child, so the unbounded width takes effect
     * here. Example: parent width 300, padding 10+10, margins 5+5 and widthUsed 0 give size 270 in
     * UNSPECIFIED mode.
     */
    override fun measureChildWithMargins(
        child: View, parentWidthMeasureSpec: Int, widthUsed: Int,
        parentHeightMeasureSpec: Int, heightUsed: Int
    ) {
        val lp = child.layoutParams as MarginLayoutParams

        val childHeightMeasureSpec = ViewGroup.getChildMeasureSpec(
            parentHeightMeasureSpec,
            paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin
                    + heightUsed, lp.height
        )

        val horizontalMargin =
            paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin + widthUsed
        child.measure(
            MeasureSpec.makeMeasureSpec(
                max(0, MeasureSpec.getSize(parentWidthMeasureSpec) - horizontalMargin),
                MeasureSpec.UNSPECIFIED //直接改为不容定的测量断言
            ),
            childHeightMeasureSpec
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The container's own measured size is set here from children already measured at
        // unbounded width; the later step only re-measures the child and leaves this size as it
        // is.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // When this container is itself measured without a width limit, it has no width to fill,
        // so no child is stretched.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            //当前处于子view测量宽度的阶段时，宽度是无限制的
            return
        }
        if (childCount > 0) {
            // Only the first child is stretched; other children keep their unbounded measurement.
            // The cast needs FrameLayout.LayoutParams on that child.
            val child = getChildAt(0)
            val childLayoutParam = child.layoutParams as LayoutParams
            val widthPadding: Int
            val heightPadding: Int
            val targetSdkVersion = context.applicationInfo.targetSdkVersion
            // Margins are subtracted only when the target SDK is M or later; below that, only
            // padding counts.
            if (targetSdkVersion >= Build.VERSION_CODES.M) {
                widthPadding =
                    paddingLeft + paddingRight + childLayoutParam.leftMargin + childLayoutParam.rightMargin
                heightPadding =
                    paddingTop + paddingBottom + childLayoutParam.topMargin + childLayoutParam.bottomMargin
            } else {
                widthPadding = paddingLeft + paddingRight
                heightPadding = paddingTop + paddingBottom
            }
            // 根据子控件和父布局期望的宽度来:
            //当子控件宽度小于父布局的时候，将子控件宽度设置为父布局的宽度，
            //当子控件宽度大于父布局的时候视情况而定，可以不用处理(跟谁固定一样的效果，不影响滚动)
            val desiredChildWidth = measuredWidth - widthPadding

            //子控件宽小于父布局,需要修正
            if (child.measuredWidth < desiredChildWidth) {
                // Example: measured width 300, padding 20 and margins 10 give 270, so a child
                // measured at 200 is re-measured at exactly 270, while one at 400 stays at 400.
                // Height is recomputed from the original height spec with the same insets.
                val desiredChildWidthMeasureSpec =
                    MeasureSpec.makeMeasureSpec(desiredChildWidth, MeasureSpec.EXACTLY)
                val desiredChildHeightSpec = getChildMeasureSpec(
                    heightMeasureSpec, heightPadding,
                    childLayoutParam.height
                )
                child.measure(desiredChildWidthMeasureSpec, desiredChildHeightSpec)
            }
        }
    }


}
