/*
 * Waits for the view to attach to a window before starting an SVGA animation. On attach, it sets a
 * drawable built from the parsed entity, signals the callback and starts playback.
 */
package cn.calravio.common.utils

import android.view.View
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * 附加状态监听器：附加后启动动画，防 detached。
 *
 */
internal class SvgaAttachStateListener(
    private val svgaImageView: SVGAImageView,
    private val entity: SVGAVideoEntity,
    private val callback: SVGALoaderCallback
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // Unregisters first, so a later re-attach does not restart the animation.
        svgaImageView.removeOnAttachStateChangeListener(this)
        svgaImageView.setImageDrawable(SVGADrawable(entity))
        callback.onAnimationStart()
        svgaImageView.startAnimation()
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
