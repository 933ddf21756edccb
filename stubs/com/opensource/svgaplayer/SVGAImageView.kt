// Stand-in for SVGAPlayer (com.opensource.svgaplayer): an ImageView that plays an SVGAVideoEntity, set through
// setVideoItem or as an SVGADrawable. The stand-in has no renderer: with no video item there is nothing to play, as in
// a real player; with one, playback ends at once and reports onFinished, except one that loops for ever (loops 0 or
// less), which plays until stopAnimation.
package com.opensource.svgaplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

open class SVGAImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    enum class FillMode { Forward }

    @JvmField var loops = 0
    @JvmField var callback: SVGACallback? = null
    @JvmField var videoItem: SVGAVideoEntity? = null
    @JvmField var clearsAfterStop = true
    @JvmField var clearsAfterDetached = true
    var fillMode = FillMode.Forward
    var isAnimating = false
        private set

    fun setLoops(loops: Int) {
        this.loops = loops
    }

    fun setCallback(callback: SVGACallback?) {
        this.callback = callback
    }

    fun setClearsAfterStop(clearsAfterStop: Boolean) {
        this.clearsAfterStop = clearsAfterStop
    }

    fun setClearsAfterDetached(clearsAfterDetached: Boolean) {
        this.clearsAfterDetached = clearsAfterDetached
    }

    fun setVideoItem(videoItem: SVGAVideoEntity?) {
        setVideoItem(videoItem, SVGADynamicEntity())
    }

    fun setVideoItem(videoItem: SVGAVideoEntity?, dynamicItem: SVGADynamicEntity) {
        this.videoItem = videoItem
        setImageDrawable(videoItem?.let { SVGADrawable(it, dynamicItem) })
    }

    fun startAnimation() {
        if (videoItem == null && drawable !is SVGADrawable) return
        isAnimating = loops <= 0
        if (isAnimating) return
        if (clearsAfterStop) clear()
        callback?.onFinished()
    }

    /** Starts playback; [animItem] runs as the animation begins. */
    fun startAnimationV2(animItem: () -> Unit) {
        if (videoItem == null && drawable !is SVGADrawable) return
        animItem()
        startAnimation()
    }

    fun pauseAnimation() {
        isAnimating = false
        callback?.onPause()
    }

    fun stopAnimation(clear: Boolean = clearsAfterStop) {
        isAnimating = false
        if (clear) clear()
    }

    fun stepToFrame(frame: Int, andPlay: Boolean) {
        if (andPlay) startAnimation()
    }

    fun clear() {
        setImageDrawable(null)
    }
}
