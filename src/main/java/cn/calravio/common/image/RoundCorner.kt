/*
 * Glide transformation that redraws a bitmap inside a rounded rectangle whose four corners each
 * get their own radius. The output keeps the source size rather than outWidth and outHeight, and
 * nothing is drawn outside the path. updateDiskCacheKey, equals and hashCode all come from the
 * four radii, so requests with equal radii share cache entries.
 */
package cn.calravio.common.image

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * 四个角分别设置圆角（像素），顺序为左上、右上、右下、左下
 */
class RoundCorner(
    private val leftTop: Int,
    private val rightTop: Int,
    private val rightBottom: Int,
    private val leftBottom: Int
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // A CLAMP shader draws the source at its own origin, aligned with the path's rectangle.
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // The path takes an x and a y radius per corner, clockwise from top left, so each value
        // appears twice.
        val radii = floatArrayOf(
            leftTop.toFloat(), leftTop.toFloat(), rightTop.toFloat(), rightTop.toFloat(),
            rightBottom.toFloat(), rightBottom.toFloat(), leftBottom.toFloat(), leftBottom.toFloat()
        )
        val path = Path().apply { addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radii, Path.Direction.CW) }
        Canvas(result).drawPath(path, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The commas keep the radii apart, so 1,23,0,0 and 12,3,0,0 give different keys.
        messageDigest.update("$ID$leftTop,$rightTop,$rightBottom,$leftBottom".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is RoundCorner &&
        other.leftTop == leftTop && other.rightTop == rightTop && other.rightBottom == rightBottom && other.leftBottom == leftBottom

    override fun hashCode(): Int = ID.hashCode() + 31 * (leftTop + 31 * (rightTop + 31 * (rightBottom + 31 * leftBottom)))

    private companion object {
        const val ID = "cn.calravio.common.image.RoundCorner"
    }
}
