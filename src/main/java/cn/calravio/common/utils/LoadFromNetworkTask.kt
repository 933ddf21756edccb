/*
 * After a 100 ms delay on the UI handler, reports the download as loaded and parses the cached
 * file, with inFlightClaimed set and no retry count passed.
 */
package cn.calravio.common.utils

import com.opensource.svgaplayer.SVGAImageView
import java.io.File

/**
 * Reports the download as loaded and then parses the cached file.
 */
class LoadFromNetworkTask(
    private val callback: SVGALoaderCallback,
    private val svgaImageView: SVGAImageView,
    private val cachedFile: File,
    private val cacheKey: String
) :  () -> Unit {
    override fun invoke() {
        SvgaLoader.uiHandler.postDelayed({
            // onLoaded fires before parsing starts, so it signals a finished download, not a
            // playable animation.
            callback.onLoaded()
            SvgaLoader.loadFromFile(
                svgaImageView = svgaImageView,
                file = cachedFile,
                callback = callback,
                cacheKey = cacheKey,
                inFlightClaimed = true
            )
        },100L)
    }
}
