/*
 * Shows a row of round avatar images that overlap horizontally. setImageData reuses existing
 * children by index. For further avatars it takes views from a cache held in the companion object,
 * and so shared by every instance, or builds new ones. It loads each URL only when it differs from
 * the one in the view's tag, then moves surplus children into the cache. clear and the companion's
 * clean both empty the shared cache for all instances.
 */
package cn.calravio.common.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import cn.calravio.common.R
import cn.calravio.common.image.transform.CircleBorderTransformation
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.view.radius.widget.RadiusImageView

/**
 * 观众头像列表
 */
class FlowPageAudienceView(ctx: Context, attrs: AttributeSet? = null ) : FrameLayout(ctx, attrs) {

    companion object {
        private val placeholder = getDrawableResource(R.mipmap.img_error_holder_circle)

        private val itemWidth = DimensionUtils.dp2px(18)

        private val transform = CircleBorderTransformation(
            DimensionUtils.dp2px(1.0f), Color.WHITE
        )

        private val headViewCache = ViewCache<RadiusImageView?>(10)

        private val radius = DimensionUtils.dp2px(9)
        private val solidWidth = DimensionUtils.dp2px(1)

        fun clean(){
            headViewCache.clean()
        }
    }

    fun clear(){
        removeAllViews()
        headViewCache.clean()
    }

    fun setImageData(urls : List<String>){
        val childCount = childCount
        val newCount = urls.size

        fun getNewView(index : Int) : RadiusImageView{
            return if (index < childCount) {
                getChildAt(index) as RadiusImageView
            } else {
                // 优先复用缓存的头像view
                val view = headViewCache.get() ?: RadiusImageView(context).apply {
                    background = placeholder
                    setRadius(FlowPageAudienceView.radius)
                    setSolidWidth(FlowPageAudienceView.solidWidth)
                    setSolidColor(getColorResource(R.color.white_skin_000))
                }
                addView(
                    view,
                    FrameLayout.LayoutParams(
                        itemWidth,
                        itemWidth
                    ).apply {
                        if (index > 0){
                            // Each avatar is 18dp wide but starts 13dp after the previous one, so
                            // neighbours overlap by 5dp; the first starts at 0.
                            marginStart = DimensionUtils.dp2px(13) * index
                        }else{
                            marginStart = DimensionUtils.dp2px(18) * index
                        }
                    }
                )
                view
            }
        }

        urls.forEachIndexed { index, data ->
            val imageView = getNewView(index)
            // The tag holds the last loaded URL, so repeating a URL, even on a view taken from the
            // cache, skips the reload.
            if (data != imageView.tag){
                GlideUtils.loadImage(context, data, imageView, true)
                imageView.tag = data
            }
        }

        // Runs childCount - newCount times, using the count from before any views were added, and
        // removing at newCount drops the trailing views. Example: five children and three URLs
        // remove two views; with more URLs than children the loop does nothing.
        for (index in childCount - newCount downTo  1){
            val view = getChildAt(newCount) as RadiusImageView
            headViewCache.put(view)
            removeViewAt(newCount)
        }

    }

}
