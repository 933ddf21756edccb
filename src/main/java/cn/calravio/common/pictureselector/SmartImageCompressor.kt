/*
 * Shrinks an image file, returning either the source or a new file in the cache directory, with a
 * MIME type and a flag saying which. compress reads only the bounds first and keeps small
 * originals. Otherwise it decodes with a power-of-two sample, applies the EXIF orientation, scales
 * the long side to 2560 px and writes PNG or stepped-quality JPEG. Each bitmap is recycled as the
 * next stage replaces it.
 */
package cn.calravio.common.pictureselector

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.File
import java.util.Locale
import kotlin.math.max
import kotlin.math.roundToInt

object SmartImageCompressor {

    /**
     * 2 MiB, or 2,097,152 bytes: the size goal for JPEG output, and also the largest source that
     * can be kept untouched.
     */
    private const val PHOTO_TARGET_BYTES = 2 * 1024 * 1024L
    private const val KEEP_ORIGINAL_BYTES = 200 * 1024L
    private const val MAX_LONG_SIDE = 2560

    /**
     * compressed is true only when file is a newly written cache file; otherwise file is the
     * source.
     */
    data class Result(
        val file: File,
        val mimeType: String,
        val compressed: Boolean,
    )

    fun compress(
        context: Context,
        source: File,
        declaredMimeType: String?,
        forceStaticTranscode: Boolean = false,
    ): Result {
        /**
         * A missing, non-regular or empty source comes back unchanged with the declared type, or
         * with an empty string when none was given.
         */
        if (!source.isFile || source.length() <= 0L) {
            return Result(source, declaredMimeType.orEmpty(), false)
        }
        /**
         * Any throw, including the check in writeBitmap, lands in getOrElse and yields the source
         * with its resolved type.
         */
        return runCatching {
            val bounds = decodeBounds(source)
            // BitmapFactory leaves non-positive sizes when the file cannot be read as an image.
            if (bounds.first <= 0 || bounds.second <= 0) {
                return Result(source, resolveMimeType(declaredMimeType, source), false)
            }
            val longestSide = max(bounds.first, bounds.second)
            val outputMime = resolveMimeType(declaredMimeType, source)

            // Unless forced, an image at most 2560 px on its long side and at most 2 MiB is kept;
            // for example, a 1920x1080 JPEG of 900 KB comes back unchanged.
            if (!forceStaticTranscode && longestSide <= MAX_LONG_SIDE
                && (source.length() <= KEEP_ORIGINAL_BYTES || source.length() <= PHOTO_TARGET_BYTES)
            ) {
                return Result(source, outputMime, false)
            }

            val bitmap = decodeForOutput(source, longestSide) ?: return Result(source, outputMime, false)
            val oriented = applyExifOrientation(source, bitmap)
            val scaled = resizeToLongSide(oriented, MAX_LONG_SIDE)
            // The oriented bitmap is freed only if resizing made a new one; the finally block
            // frees whichever bitmap is left.
            if (scaled !== oriented) oriented.recycle()
            try {
                val outDir = File(context.cacheDir, "smart_image_compress").apply { mkdirs() }
                // Only a PNG stays PNG, and only when not forced; WebP, GIF and forced transcodes
                // all become JPEG.
                val usePng = !forceStaticTranscode && outputMime == "image/png"
                val ext = if (usePng) "png" else "jpg"
                val outFile = File(outDir, "IMG_${System.currentTimeMillis()}_${source.name.hashCode()}.$ext")
                val outputMimeType = if (usePng) "image/png" else "image/jpeg"
                if (usePng) {
                    writeBitmap(scaled, outFile, Bitmap.CompressFormat.PNG, 100)
                } else {
                    // Step the JPEG quality down until the file fits the target size
                    for (quality in intArrayOf(94, 92, 90)) {
                        writeBitmap(scaled, outFile, Bitmap.CompressFormat.JPEG, quality)
                        // If even quality 90 is above 2 MiB, that last file stays and is judged
                        // below.
                        if (outFile.length() <= PHOTO_TARGET_BYTES) break
                    }
                }
                // The new file is kept only if it is non-empty and, unless forced, smaller than
                // the source; otherwise it is deleted and the source is returned.
                if (outFile.isFile && outFile.length() > 0L && (forceStaticTranscode || outFile.length() < source.length())) {
                    Result(outFile, outputMimeType, true)
                } else {
                    outFile.delete()
                    Result(source, outputMime, false)
                }
            } finally {
                scaled.recycle()
            }
        }.getOrElse { Result(source, resolveMimeType(declaredMimeType, source), false) }
    }

    private fun decodeBounds(file: File): Pair<Int, Int> {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, options)
        return options.outWidth to options.outHeight
    }

    private fun decodeForOutput(file: File, longestSide: Int): Bitmap? {
        var sampleSize = 1
        // Doubles the sample while the decoded side would exceed 3840 px. For example, 8000 px
        // goes 8000, 4000, 2000, giving a sample of 4 and a 2000 px bitmap that resizing then
        // leaves alone.
        while (longestSide / sampleSize > MAX_LONG_SIDE * 1.5f) sampleSize *= 2
        return BitmapFactory.decodeFile(
            file.absolutePath,
            BitmapFactory.Options().apply {
                inSampleSize = sampleSize
                inPreferredConfig = Bitmap.Config.ARGB_8888
            },
        )
    }

    /**
     * Returns the bitmap unchanged for a normal or unknown orientation, unreadable EXIF or a
     * failed transform; otherwise it recycles the bitmap and returns the transformed copy.
     */
    private fun applyExifOrientation(file: File, bitmap: Bitmap): Bitmap {
        val orientation = runCatching {
            ExifInterface(file.absolutePath).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL,
            )
        }.getOrDefault(ExifInterface.ORIENTATION_NORMAL)
        val matrix = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90f)
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1f, 1f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.setScale(1f, -1f)
            ExifInterface.ORIENTATION_TRANSPOSE -> {
                matrix.setRotate(90f)
                matrix.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_TRANSVERSE -> {
                matrix.setRotate(-90f)
                matrix.postScale(-1f, 1f)
            }
            else -> return bitmap
        }
        return runCatching {
            val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            if (rotated !== bitmap) bitmap.recycle()
            rotated
        }.getOrDefault(bitmap)
    }

    private fun resizeToLongSide(bitmap: Bitmap, target: Int): Bitmap {
        val longest = max(bitmap.width, bitmap.height)
        if (longest <= target) return bitmap
        // For example, 3000x2000 with a target of 2560 gives a ratio of 0.8533 and a size of
        // 2560x1707; coerceAtLeast keeps a very thin side from rounding to 0.
        val ratio = target.toFloat() / longest.toFloat()
        return Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * ratio).roundToInt().coerceAtLeast(1),
            (bitmap.height * ratio).roundToInt().coerceAtLeast(1),
            true
        )
    }

    private fun resolveMimeType(declared: String?, file: File): String {
        if (!declared.isNullOrBlank() && declared != "image/*") return declared
        return when (file.extension.lowercase(Locale.ROOT)) {
            "png", "apng" -> "image/png"
            "webp" -> "image/webp"
            "gif" -> "image/gif"
            else -> "image/jpeg"
        }
    }

    private fun writeBitmap(
        bitmap: Bitmap,
        file: File,
        format: Bitmap.CompressFormat,
        quality: Int,
    ) {
        // check throws IllegalStateException when compress returns false; use closes the stream
        // either way.
        file.outputStream().use { output ->
            check(bitmap.compress(format, quality, output)) { "Bitmap compression failed" }
        }
    }
}
