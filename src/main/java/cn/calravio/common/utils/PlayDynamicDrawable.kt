/*
 * An action that puts a video entity with its dynamic content on a view, then either plays it or
 * holds its first frame.
 */
package cn.calravio.common.utils

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity

internal class PlayDynamicDrawable(
    private val imageView: SVGAImageView,
    private val videoItem: SVGAVideoEntity,
    private val dynamicEntity: SVGADynamicEntity
) : () -> Unit {
    override fun invoke() {
        imageView.setImageDrawable(SVGADrawable(videoItem, dynamicEntity))
        // A loop count of -10 shows only the first frame
        if (imageView.loops == -10) {
            imageView.stepToFrame(0, false)
        } else {
            // Any other loop value, including zero or other negatives, starts playback using the
            // view's own loop setting.
            imageView.startAnimation()
        }
    }
}
