/*
 * Shrinks a bitmap to fit a box, then re-encodes it as JPEG under a byte budget and returns the
 * decoded result.
 */
package cn.calravio.common.image

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * 分享缩略图：缩放与按大小压缩
 */
object ImageUtil {

    /**
     * 缩放到不超过 maxWidth×maxHeight（保持比例），再按 JPEG 压缩到约 maxKb 以内
     */
    @JvmStatic
    fun compressImage(bitmap: Bitmap, maxWidth: Int, maxHeight: Int, maxKb: Int): Bitmap {
        // The 1f cap stops upscaling. 2000x1000 into 500x500 gives scale 0.25 and a 500x250
        // result, while a 100x100 source stays 100x100.
        val scale = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height, 1f)
        val scaled = Bitmap.createScaledBitmap(
            bitmap, maxOf(1, (bitmap.width * scale).toInt()), maxOf(1, (bitmap.height * scale).toInt()), true
        )
        val bytes = bmpToByteArray(scaled, maxKb * 1024)
        return android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: scaled
    }

    /**
     * JPEG 编码，质量从 100 逐步降低直到不超过 maxBytes（最低 10）
     */
    @JvmStatic
    fun bmpToByteArray(bitmap: Bitmap, maxBytes: Int): ByteArray {
        var quality = 100
        while (true) {
            val output = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
            val bytes = output.toByteArray()
            // There are at most ten encodes, at quality 100 down to 10. The last one is returned
            // even if it is still over maxBytes.
            if (bytes.size <= maxBytes || quality <= 10) return bytes
            quality -= 10
        }
    }
}
