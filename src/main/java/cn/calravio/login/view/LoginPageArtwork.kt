/*
 * Covers its child views with a foreground gradient that fades into a solid color toward the
 * bottom.
 */
package cn.calravio.login.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.graphics.ColorUtils

import cn.calravio.common.R
import cn.calravio.common.skin.basic.utils.getColorResource

class LoginPageArtwork(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // There are four evenly spaced stops, and three of them have alpha 0, so the fade starts
        // two thirds of the way down, for example at 600px on a 900px-tall view.
        getColorResource(R.color.white_skin_121124).let {
            foreground = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    ColorUtils.setAlphaComponent(it, 0), ColorUtils.setAlphaComponent(it, 0),
                    ColorUtils.setAlphaComponent(it, 0), it
                )
            )
        }
    }
}
