/*
 * A toast style that keeps BlackToastStyle's behaviour but uses white text, the shape_bg_toast
 * background, and text size and padding given in dp and converted to pixels.
 */
package cn.calravio.common.utils

import android.content.Context
import android.graphics.drawable.Drawable
import cn.calravio.common.R
import com.hjq.toast.style.BlackToastStyle

/**
 * 自定义黑色Toast样式
 */
class CustomBlackToastStyle: BlackToastStyle() {
    override fun getTextColor(context: Context?): Int {
        return AppResourcesUtil.getColor(R.color.white)
    }

    override fun getBackgroundDrawable(context: Context?): Drawable {
        return AppResourcesUtil.getDrawable(R.drawable.shape_bg_toast)
    }

    override fun getTextSize(context: Context?): Float {
        // The text size comes back as pixels converted from 13 dp, so it scales with screen
        // density.
        return DimensionUtils.dp2px(13f)
    }

    override fun getHorizontalPadding(context: Context?): Int {
        return DimensionUtils.dp2px(24)
    }

    override fun getVerticalPadding(context: Context?): Int {
        return DimensionUtils.dp2px(8)
    }


}
