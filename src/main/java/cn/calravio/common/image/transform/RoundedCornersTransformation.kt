/*
 * Adapts the wasabeef rounded corners transformation, converting this class's CornerType to the
 * library's enum by constant name; the context argument is not passed on.
 */
package cn.calravio.common.image.transform

import android.content.Context
import jp.wasabeef.glide.transformations.RoundedCornersTransformation as WasabeefRoundedCorners

/**
 * 圆角裁剪（radius、margin 为像素）
 */
class RoundedCornersTransformation(
    context: Context?,
    radius: Int,
    margin: Int,
    cornerType: CornerType = CornerType.ALL
) : WasabeefRoundedCorners(radius, margin, WasabeefRoundedCorners.CornerType.valueOf(cornerType.name)) {

    /**
     * Constant names must match the library's CornerType exactly, because the constructor converts
     * with valueOf; a name with no match throws IllegalArgumentException.
     */
    enum class CornerType {
        ALL, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, TOP, BOTTOM, LEFT, RIGHT,
        OTHER_TOP_LEFT, OTHER_TOP_RIGHT, OTHER_BOTTOM_LEFT, OTHER_BOTTOM_RIGHT,
        DIAGONAL_FROM_TOP_LEFT, DIAGONAL_FROM_TOP_RIGHT
    }
}
