/*
 * Lays out a horizontal row of circular, stroked images that partly overlap, inside a
 * ConstraintLayout. The constructor reads size, overlap and stroke settings from XML attributes
 * into fields, and both setters read those fields when they build children. setTopAndLeftIconUrls
 * wraps each image in a FrameLayout with a badge and a per-position stroke color, while setUrls
 * adds bare images sharing one stroke color. Each child gets an index-based id that the next child
 * uses to anchor its start edge.
 */
package com.galnoto.guoguo.fragment.childfag

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MarginLayoutParamsCompat
import kotlin.math.roundToInt

import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.GlideUtils

import com.galnoto.guoguo.R
import com.galnoto.guoguo.fragment.childfag.baseui.widget.StrokeImageView
import com.galnoto.guoguo.fragment.childfag.commons.layout.dp
import com.galnoto.guoguo.fragment.childfag.commons.layout.scale_center_crop
import com.galnoto.guoguo.fragment.childfag.commons.layout.toLayoutId
import com.galnoto.guoguo.fragment.childfag.commons.layout.wrap_content

class LinearOverLapView2 : ConstraintLayout {
    /**
     * Overlap between neighbouring images in dp; each image after the first is offset by whDp
     * minus this value.
     */
    var overlapDp = 10

    var whDp = 50

    var mStrokeWidth = 2

    var mStrokeColor = Color.parseColor("#ffffff")

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        context.obtainStyledAttributes(attrs, R.styleable.LinearOverLapView2).run {
            // getDimension returns the value already scaled to pixels, so it is divided by the
            // density to keep these values in dp.
            val density = resources.displayMetrics.density
            // With density 3, an attribute of 12dp comes back as 36px and is stored as 12; a
            // missing attribute yields the 10dp default.
            overlapDp = (getDimension(0, 10f * density) / density).roundToInt()
            whDp = (getDimension(3, 50f * density) / density).roundToInt()

            //图标的描边宽度
            mStrokeWidth = getDimension(2, 2f).toInt()
            mStrokeColor = getColor(1, Color.parseColor("#ffffff"))
            recycle()
        }
    }

    /**
     * Calling it again clears the previous row first; a null or empty list leaves the view with no
     * children.
     */
    fun setTopAndLeftIconUrls(urls: List<String>?) {
        removeAllViews()
        if (urls.isNullOrEmpty()) return
        for (i in urls.indices) {
            val layout = FrameLayout(context).apply {
                // The same index-based string is converted again when the next child refers to
                // this one, so both sides resolve to the same id.
                id = "LinearOverLapView2Child$i".toLayoutId()
                layoutParams = ViewGroup.LayoutParams(
                    if (wrap_content.dp > 0) wrap_content.dp else wrap_content.toInt(),
                    if (wrap_content.dp > 0) wrap_content.dp else wrap_content.toInt()
                )
                // The first frame has no start constraint. Each later frame is anchored to the one
                // added just before it, which sits at child index i - 1 because frames are added
                // in list order.
                if (i != 0) {//找前面一个
                    this@LinearOverLapView2.getChildAt(i - 1)?.let {
                        // The plain ViewGroup.LayoutParams set above fails this cast, so new
                        // constraint params are built with the same width and height.
                        layoutParams = ((layoutParams as? ConstraintLayout.LayoutParams)
                            ?: ConstraintLayout.LayoutParams(
                                ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0)
                            )).apply {
                            startToStart = "LinearOverLapView2Child${i - 1}".toLayoutId()
                            startToEnd = -1
                        }
                        AppInfoUtils.isRealyTablet()
                        // ConstraintLayout.LayoutParams extends MarginLayoutParams, so this cast
                        // keeps the start constraint and only adds the margin; with the defaults
                        // of 50 and 10, each frame starts 40dp after the previous one.
                        layoutParams = ((layoutParams as? ViewGroup.MarginLayoutParams)
                            ?: ViewGroup.MarginLayoutParams(
                                ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0)
                            )).apply {
                            MarginLayoutParamsCompat.setMarginStart(this, (whDp - overlapDp).dp)
                        }
                    }
                }
            }
            //以下为小光圈
            val  size = if (AppInfoUtils.isTablet()){
                18
            }else {
                13
            }

            val  paddingSize = if (AppInfoUtils.isTablet()){
                 16
            }else {
                12
            }
            layout.addView(AppCompatImageView(layout.context).apply {
                // If the dp conversion yields zero or less, the raw number is used as pixels
                // instead.
                layoutParams = ViewGroup.LayoutParams(
                    if (size.dp > 0) size.dp else size,
                    if (paddingSize.dp > 0) paddingSize.dp else paddingSize
                )
                scaleType = scale_center_crop
                // Only the first three items get a badge image; later items get an empty image
                // view.
                when (i) {
                    0 -> setImageResource(R.drawable.ic_huangguang_01)
                    1 -> setImageResource(R.drawable.ic_huangguang_02)
                    2->setImageResource(R.drawable.ic_huangguang_03)
                }
            })
            //以下为小光圈结束===========================
            layout.addView(StrokeImageView(layout.context).apply {
                // On tablets the icon shrinks to three quarters of whDp, so 50 becomes 37 after
                // truncation.
                val iconWidth = if(AppInfoUtils.isRealyTablet()) (whDp *0.75).toInt() else whDp
                val iconHeight = if(AppInfoUtils.isRealyTablet()) (whDp *0.75).toInt() else whDp
                layoutParams = ViewGroup.LayoutParams(
                    if (iconWidth.dp > 0) iconWidth.dp else iconWidth,
                    if (iconHeight.dp > 0) iconHeight.dp else iconHeight
                )
                scaleType = scale_center_crop
                setRoundedAsCircle(true)
                setStrokeWidth(mStrokeWidth)
                // The icon is offset 4dp from the start and 7dp from the top of its frame, and
                // because it is added after the badge, it draws above it.
                layoutParams = ((layoutParams as? ViewGroup.MarginLayoutParams)
                    ?: ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0)
                    )).apply {
                    MarginLayoutParamsCompat.setMarginStart(this, 4.dp)
                    topMargin = 7.dp
                }
                // Items past the third get no stroke color here, so they keep the view's own
                // default.
                when (i) {
                    //todo 修改下load
                    0 -> setStrokeColor(Color.parseColor("#FFBC36"))
                    1 -> setStrokeColor(Color.parseColor("#A9CCEA"))
                    2-> setStrokeColor(Color.parseColor("#D7AB8B"))
                }
                GlideUtils.loadCircleImage72x72(urls[i], this)
            })
            // The frame must be added before the next iteration so that getChildAt(i - 1) finds
            // it.
            addView(layout)
        }
    }


    fun setUrls(urls: List<String>?) {
        removeAllViews()
        if (urls.isNullOrEmpty()) return
        for (i in urls.indices) {
            addView(StrokeImageView(context).apply {
                layoutParams = LayoutParams(whDp, whDp).apply {
                    // 0 equals ConstraintLayout.PARENT_ID, so every image is aligned to the top of
                    // this view.
                    topToTop = 0
                    id = "LinearOverLapView2Child$i".toLayoutId()

                    if (i != 0) {//找前面一个
                        getChildAt(i - 1)?.let {
                            startToStart = it.id
                            // Each image starts whDp - overlapDp after the start of the previous
                            // one, which is 40 with the defaults.
                            marginStart = whDp - overlapDp
                        }
                    }
                }
                scaleType = scale_center_crop
                setRoundedAsCircle(true)
                setStrokeColor(mStrokeColor)
                setStrokeWidth(mStrokeWidth)
                // whDp is passed as the target size for the circular load.
                GlideUtils.loadCircleImage(context, urls[i],
                    this@apply, whDp)
            })
        }
    }
}
