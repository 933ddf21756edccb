/*
 * Glide transformation that crops the centre square of a bitmap into a circle and, when the width
 * is positive, rings it with a stroke. The output is size by size, where size is the shorter side.
 * Its cache key, equals and hashCode come from the border width and color.
 */
package cn.calravio.common.image.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * 圆形裁剪并描边
 */
class CircleBorderTransformation(
    private val borderWidth: Float,
    private val borderColor: Int
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val size = minOf(toTransform.width, toTransform.height)
        // These are the offsets of the centred square: a 300x200 source gives size 200, x 50 and y
        // 0.
        val x = (toTransform.width - size) / 2
        val y = (toTransform.height - size) / 2
        val result = pool.get(size, size, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val canvas = Canvas(result)
        val radius = size / 2f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
            // Shifting the shader by -x and -y lines the square's top-left corner up with the
            // canvas origin.
            setLocalMatrix(android.graphics.Matrix().apply { setTranslate(-x.toFloat(), -y.toFloat()) })
        }
        canvas.drawCircle(radius, radius, radius, paint)
        if (borderWidth > 0) {
            val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            borderPaint.style = Paint.Style.STROKE
            borderPaint.strokeWidth = borderWidth
            borderPaint.color = borderColor
            // A stroke straddles its path, so shrinking the radius by half the width keeps the
            // ring inside the bitmap. For example, size 200 and width 4 give radius 98, and the
            // ring covers 96 to 100.
            canvas.drawCircle(radius, radius, radius - borderWidth / 2f, borderPaint)
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$borderWidth$borderColor".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is CircleBorderTransformation && other.borderWidth == borderWidth && other.borderColor == borderColor

    override fun hashCode(): Int = ID.hashCode() + borderWidth.hashCode() * 31 + borderColor

    private companion object {
        const val ID = "cn.calravio.common.image.transform.CircleBorderTransformation"
    }
}
