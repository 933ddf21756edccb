package cn.calravio.common.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import java.util.concurrent.atomic.AtomicInteger

/**
 * CustomTarget receiving a single image for the dynamic entity.
 *
 * 1. [onResourceReady] sets the resized bitmap on the dynamic entity under [key]
 * 2. [onResourceReady]/[onLoadFailed] increment [counter]; the one reaching
 *    [imageTotal] shows the drawable on [imageView]
 */
class DynamicImageTarget(
    private val dynamicEntity: SVGADynamicEntity,
    private val key: String,
    private val counter: AtomicInteger,
    private val imageTotal: Int,
    private val imageView: SVGAImageView,
    private val videoItem: SVGAVideoEntity
) : CustomTarget<Bitmap>() {
    /**
     * Clearing does nothing; bitmaps already handed to the dynamic entity stay there.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // Failures count toward imageTotal too, so one missing image cannot stall playback; its
        // key just gets no bitmap.
        if (counter.incrementAndGet() == imageTotal) {
            // once every image has finished, play even though this one failed
            SvgaLoader.runOnMain {
                imageView.setImageDrawable(SVGADrawable(videoItem, dynamicEntity))
                if (imageView.loops == -10) {
                    imageView.stepToFrame(0, false)
                } else {
                    imageView.startAnimation()
                }
            }
        }
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The bitmap is stored before counting, so the final increment sees every successful image
        // already set.
        dynamicEntity.setDynamicImage(SvgaLoader.resizeBitmapIfNeeded(resource), key)
        // The atomic counter lets exactly one callback reach imageTotal, so the drawable is built
        // once even across threads.
        if (counter.incrementAndGet() == imageTotal) {
            SvgaLoader.runOnMain {
                imageView.setImageDrawable(SVGADrawable(videoItem, dynamicEntity))
                if (imageView.loops == -10) {
                    imageView.stepToFrame(0, false)
                } else {
                    imageView.startAnimation()
                }
            }
        }
    }
}
