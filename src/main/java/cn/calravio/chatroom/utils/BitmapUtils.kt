/*
 * Builds composite bitmaps for level badges and generic side-by-side or stacked merges. The charm
 * and wealth builders turn a score into a level and sub-level, look up two drawables by name,
 * decode them, and overlay the sub-level image onto the base with mergeBitmap. The left-right and
 * top-bottom merges first rescale one input so the shared edge matches, then draw both into a new
 * ARGB_8888 bitmap. Each merge returns null and logs when an input is null or recycled.
 */
package cn.calravio.chatroom.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Log
import cn.calravio.common.utils.UserUtils
import com.blankj.utilcode.util.ResourceUtils

object BitmapUtils {

    /**
     * Renders a Drawable at its intrinsic size. Fully opaque drawables get RGB_565 to halve
     * memory, and anything with transparency keeps ARGB_8888 so alpha survives.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        // 获取 Drawable 的宽高
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        // 创建一个 Bitmap
        val bitmap = Bitmap.createBitmap(width, height, if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565)
        // 创建一个 Canvas 来绘制 Drawable
        val canvas = Canvas(bitmap)
        // 设置 Drawable 的边界
        drawable.setBounds(0, 0, width, height)
        // 绘制 Drawable 到 Canvas 上
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * A null charm counts as 0. For example, level 3 with sub-level 2 loads
     * "ic_small_charm_level_3" as the base and "ic_charm_level_3_2" as the overlay.
     */
    fun getCharmBitmap(context: Context,charm: Long?): Bitmap?{
        val level = UserUtils.getWealthOrCharmLevel(charm?:0)
        val subLevel = UserUtils.getWealthOrCharmLevelIndex(charm?:0)
        val baseRes = ResourceUtils.getDrawableIdByName("ic_small_charm_level_$level")
        val levelRes = ResourceUtils.getDrawableIdByName("ic_charm_level_${level}_$subLevel")
        val baseBitmap = BitmapFactory.decodeResource(context.getResources(), baseRes)
        val levelBitmap = BitmapFactory.decodeResource(context.getResources(), levelRes)
        return mergeBitmap(baseBitmap,levelBitmap)
    }

    /**
     * This mirrors getCharmBitmap using the wealth drawable names, so both badge kinds share the
     * same level mapping from UserUtils.
     */
    fun getWealthBitmap(context: Context,wealth: Long?): Bitmap?{
        val level = UserUtils.getWealthOrCharmLevel(wealth?:0)
        val subLevel = UserUtils.getWealthOrCharmLevelIndex(wealth?:0)
        val baseRes = ResourceUtils.getDrawableIdByName("ic_small_wealth_level_$level")
        val levelRes = ResourceUtils.getDrawableIdByName("ic_wealth_level_${level}_$subLevel")
        val baseBitmap = BitmapFactory.decodeResource(context.getResources(), baseRes)
        val levelBitmap = BitmapFactory.decodeResource(context.getResources(), levelRes)
        return mergeBitmap(baseBitmap,levelBitmap)
    }

    /**
     * The back bitmap is copied to a mutable ARGB_8888 bitmap, so neither input is modified. The
     * front is aligned to the bottom-right corner. For example, a 60x20 back and a 24x12 front put
     * the front at (36, 8). A front larger than the back gets negative offsets and is clipped.
     */
    fun mergeBitmap(backBitmap: Bitmap, frontBitmap: Bitmap): Bitmap? {
        if (!backBitmap.isRecycled && !frontBitmap.isRecycled) {
            val bitmap = backBitmap.copy(Bitmap.Config.ARGB_8888, true)
            val canvas = Canvas(bitmap)
            val x: Int = bitmap.width - frontBitmap.width
            val y: Int = bitmap.height - frontBitmap.height
            canvas.drawBitmap(frontBitmap, x.toFloat(), y.toFloat(), null)
            return bitmap
        } else {
            Log.e("BitmapUtils","backBitmap=${backBitmap};frontBitmap=${frontBitmap}")
            return null
        }
    }

    /**
     * isBaseMax picks the taller height when true and the shorter when false. newHeight always
     * equals one input's height, so at most one bitmap needs scaling. For example, left 40x20 and
     * right 30x30 with isBaseMax true give height 30, scale the left to 60x30, and produce a 90x30
     * result.
     */
    fun  mergeBitmap_LR(leftBitmap: Bitmap?, rightBitmap: Bitmap?, isBaseMax: Boolean): Bitmap? {
        if (leftBitmap == null || leftBitmap.isRecycled || rightBitmap == null || rightBitmap.isRecycled
        ) {
            Log.e("BitmapUtils","leftBitmap=${leftBitmap};rightBitmap=${rightBitmap}")
            return null
        }
        var newLeftBitmap = leftBitmap
        var newRightBitmap = rightBitmap
        val newHeight = if (isBaseMax) newLeftBitmap.height.coerceAtLeast(newRightBitmap.height)
        else newLeftBitmap.height.coerceAtMost(newRightBitmap.height)
        if (newLeftBitmap.height != newHeight) {
            // Multiplying by 1.0F keeps the aspect-ratio math in floating point. The result is
            // truncated toward zero on conversion.
            val newWidth = (newLeftBitmap.width*1.0F/newLeftBitmap.height*newHeight).toInt()
            newLeftBitmap = Bitmap.createScaledBitmap(newLeftBitmap,newWidth, newHeight,false)
        } else if (newRightBitmap.height != newHeight) {
            val newWidth = (newRightBitmap.width*1.0F/newRightBitmap.height*newHeight).toInt()
            newRightBitmap = Bitmap.createScaledBitmap(newRightBitmap,newWidth, newHeight,false)
        }

        val width = newLeftBitmap.width + newRightBitmap.width
        val height = newHeight
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val leftSrc = Rect(0, 0, newLeftBitmap.width, newLeftBitmap.height)
        val rightSrc = Rect(0, 0, newRightBitmap.width, newRightBitmap.height)
        val rightDest = Rect(newLeftBitmap.width, 0, width, height)
        // The source rect doubles as the destination, so the left bitmap is drawn unscaled at the
        // origin. The right bitmap fills the remaining columns.
        canvas.drawBitmap(newLeftBitmap, leftSrc, leftSrc, null)
        canvas.drawBitmap(newRightBitmap, rightSrc, rightDest, null)
        return bitmap
    }

    /**
     * This is the vertical counterpart of mergeBitmap_LR, matching widths instead of heights. For
     * example, top 100x20 and bottom 50x50 with isBaseMax false give width 50, scale the top to
     * 50x10, and produce a 50x60 result.
     */
    fun  mergeBitmap_TB(topBitmap: Bitmap?, bottomBitmap: Bitmap?, isBaseMax: Boolean): Bitmap? {
        if (topBitmap == null || topBitmap.isRecycled || bottomBitmap == null || bottomBitmap.isRecycled
        ) {
            Log.e("BitmapUtils","topBitmap=${topBitmap};bottomBitmap=${bottomBitmap}")
            return null
        }
        var newTopBitmap = topBitmap
        var newBottomBitmap = bottomBitmap
        val newWidth = if (isBaseMax) newTopBitmap.width.coerceAtLeast(newBottomBitmap.width)
        else newTopBitmap.width.coerceAtMost(newBottomBitmap.width)
        if (newTopBitmap.width != newWidth) {
            val newHeight = (newTopBitmap.height*1.0F/newTopBitmap.width*newWidth).toInt()
            newTopBitmap = Bitmap.createScaledBitmap(newTopBitmap,newWidth, newHeight,false)
        } else if (newBottomBitmap.width != newWidth) {
            val newHeight = (newBottomBitmap.height*1.0F/newBottomBitmap.width*newWidth).toInt()
            newBottomBitmap = Bitmap.createScaledBitmap(newBottomBitmap,newWidth, newHeight,false)
        }

        val width = newWidth
        val height = newTopBitmap.height + newBottomBitmap.height
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val leftSrc = Rect(0, 0, newTopBitmap.width, newTopBitmap.height)
        val rightSrc = Rect(0, 0, newBottomBitmap.width, newBottomBitmap.height)
        // The bottom image is placed directly under the scaled top image and spans the full result
        // width.
        val rightDest = Rect(0, newTopBitmap.height, width, height)
        canvas.drawBitmap(newTopBitmap, leftSrc, leftSrc, null)
        canvas.drawBitmap(newBottomBitmap, rightSrc, rightDest, null)
        return bitmap
    }
}
