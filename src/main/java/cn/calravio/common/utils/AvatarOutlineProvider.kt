/*
 * Supplies an oval outline that fills the view's current width and height, for outline clipping.
 */
package cn.calravio.common.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

internal class AvatarOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(target: View, outline: Outline) {
        outline.setOval(0, 0, target.width, target.height)
    }
}
