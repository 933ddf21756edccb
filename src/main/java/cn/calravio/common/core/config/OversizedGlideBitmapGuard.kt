/*
 * Watches every image Glide delivers into an ImageView and refuses bitmaps whose pixel data
 * exceeds 100 MiB, so they are never drawn. For each refused bitmap it logs an error and queues a
 * diagnostic event on a single background thread. Repeats are limited to once per five minutes per
 * view, model and size key. A synchronized map of at most 64 keys tracks those report times.
 * Failed loads pass through unchanged.
 */
package cn.calravio.common.core.config

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target
import java.net.URL
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class OversizedGlideBitmapGuard : RequestListener<Any> {
    /**
     * Returning false lets Glide handle the failure as usual.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Any>,
        isFirstResource: Boolean,
    ): Boolean = false

    override fun onResourceReady(
        resource: Any,
        model: Any,
        target: Target<Any>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        // Only ImageView targets holding a Bitmap or BitmapDrawable are checked. Any other target
        // or resource returns false and is delivered normally.
        val imageTarget = target as? ImageViewTarget<*> ?: return false
        val bitmap = when (resource) {
            is Bitmap -> resource
            is BitmapDrawable -> resource.bitmap
            else -> null
        } ?: return false
        // byteCount is the pixel data size. A 5000x5000 ARGB_8888 bitmap is 100,000,000 bytes,
        // under the 104,857,600 limit, so it passes. At 6000x5000 it is 120,000,000 bytes and is
        // refused.
        val byteCount = bitmap.byteCount
        if (byteCount <= MAX_DRAWABLE_BITMAP_BYTES) return false

        val imageView = imageTarget.view
        // getResourceName throws for a view with no resource id, so the fallback records the raw
        // id instead.
        val viewName = runCatching { imageView.resources.getResourceName(imageView.id) }
            .getOrDefault("id=${imageView.id}")
        // The byte count is part of the key, so the same model decoded at another size is reported
        // separately.
        val reportKey = "$viewName:${model.javaClass.name}:${model.hashCode()}:$byteCount"
        if (shouldReport(reportKey)) {
            Log.e(
                TAG,
                "Rejected ${bitmap.width}x${bitmap.height} bitmap ($byteCount bytes) for $viewName; " +
                    "model=${model.javaClass.simpleName}, modelHash=${model.hashCode()}",
            )
            runCatching {
                // Only URL-like models produce text. Others give an empty string, which fails the
                // scheme check below, so no image_url is sent for them.
                val modelText = when (model) {
                    is GlideUrl -> model.toStringUrl()
                    is String, is Uri, is URL -> model.toString()
                    else -> ""
                }
                val imageUrl = modelText.takeIf {
                    it.startsWith("https://", ignoreCase = true) ||
                        it.startsWith("http://", ignoreCase = true)
                }
                // linkedMapOf keeps insertion order, so the fields are reported in this order,
                // with the optional URL fields added last.
                val extensions = linkedMapOf(
                    "view_name" to viewName,
                    "bitmap_width" to bitmap.width.toString(),
                    "bitmap_height" to bitmap.height.toString(),
                    "bitmap_byte_count" to byteCount.toString(),
                    "bitmap_allocation_bytes" to bitmap.allocationByteCount.toString(),
                    "model_type" to model.javaClass.name,
                    "model_hash" to model.hashCode().toString(),
                    "view_class" to imageView.javaClass.name,
                    "view_context" to imageView.context.javaClass.name,
                    "target_type" to imageTarget.javaClass.name,
                    "data_source" to dataSource.name,
                )
                if (imageUrl != null) {
                    // The URL is cut to 8192 characters, while image_url_length keeps the full
                    // length, so a cut URL can still be recognized.
                    extensions["image_url"] = imageUrl.take(MAX_IMAGE_URL_LENGTH)
                    extensions["image_url_length"] = imageUrl.length.toString()
                }
                // If the one worker is busy and 16 tasks are already queued, AbortPolicy throws.
                // runCatching turns that into a warning and drops the report.
                reportExecutor.execute {
                    AliLogService2.reportDiagnosticEvent(
                        LogCodes.OVERSIZED_GLIDE_BITMAP,
                        extensions,
                        true,
                    )
                }
            }.onFailure { e -> Log.w(TAG, "Failed to report oversized bitmap", e) }
        }

        // The view is cleared only if it currently shows a BitmapDrawable over the limit. A
        // smaller placeholder or earlier image stays in place.
        val drawable = imageView.drawable
        if ((drawable as? BitmapDrawable)?.bitmap?.let { currentBitmap ->
                currentBitmap.byteCount > MAX_DRAWABLE_BITMAP_BYTES
            } == true) {
            imageView.setImageDrawable(null)
        }
        // Returning true tells Glide the resource was handled, so the target never receives the
        // oversized bitmap.
        return true
    }

    companion object {
        private const val TAG = "OversizedGlideBitmap"
        /**
         * 100 MiB is 104,857,600 bytes.
         */
        private const val MAX_DRAWABLE_BITMAP_BYTES = 100L * 1024L * 1024L
        private const val MAX_IMAGE_URL_LENGTH = 8192
        private const val REPORT_INTERVAL_MS = 5L * 60L * 1000L
        private const val MAX_REPORTED_KEYS = 64
        private val lastReports = mutableMapOf<String, Long>()
        /**
         * There are no core threads and at most one worker. The daemon thread ends after 30 idle
         * seconds and is recreated on the next report.
         */
        private val reportExecutor = ThreadPoolExecutor(
            0,
            1,
            30L,
            TimeUnit.SECONDS,
            ArrayBlockingQueue(16),
            { runnable ->
                Thread(runnable, "OversizedBitmapReport").apply { isDaemon = true }
            },
            ThreadPoolExecutor.AbortPolicy(),
        )

        /**
         * Returns true and stores the current time when the key is new or its last report is at
         * least five minutes old. elapsedRealtime is monotonic, so wall-clock changes do not
         * affect the interval.
         */
        private fun shouldReport(key: String): Boolean {
            synchronized(lastReports) {
                val now = SystemClock.elapsedRealtime()
                val lastReportedAt = lastReports[key]
                if (lastReportedAt != null && now - lastReportedAt < REPORT_INTERVAL_MS) {
                    return false
                }
                // 记录数达到上限时移除最早的一条
                if (lastReportedAt == null && lastReports.size >= MAX_REPORTED_KEYS) {
                    val iterator = lastReports.keys.iterator()
                    if (iterator.hasNext()) {
                        iterator.next()
                        iterator.remove()
                    }
                }
                lastReports[key] = now
                return true
            }
        }
    }
}
