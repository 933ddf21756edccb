package cn.calravio.common.utils

import com.opensource.svgaplayer.SVGAImageView
import java.io.File

/**
 * Wraps a caller callback and intercepts [onError] of [SvgaLoader.loadFromFile]
 * to retry after a short delay while retries remain. All other events are
 * forwarded to [callback] unchanged.
 */
class LoadFromFileCallback(
    private val callback: SVGALoaderCallback,
    private val retryCount: Int,
    private val cacheKey: String,
    private val svgaImageView: SVGAImageView,
    private val file: File
) : SVGALoaderCallback by callback {
    override fun onError(cause: Throwable) {
        // retryCount counts remaining retries: starting at 2 allows up to three parses, 150 ms
        // apart, before giving up.
        if (retryCount > 0) {
            SvgaLoader.uiHandler.postDelayed({
                // Parse the same file again with one retry fewer.
                SvgaLoader.loadFromFile(
                    svgaImageView = svgaImageView,
                    file = file,
                    callback = callback,
                    cacheKey = cacheKey,
                    retryCount = retryCount - 1,
                    inFlightClaimed = true
                )
            }, 150L)
        } else {
            // Retries exhausted: only the last cause reaches finishWithError; earlier causes are
            // dropped.
            SvgaLoader.finishWithError(cacheKey, cause, callback)
        }
    }
}
