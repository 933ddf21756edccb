// Stand-in for SVGAPlayer (com.opensource.svgaplayer): an ImageView that plays an SVGAVideoEntity, set through
// setVideoItem or as an SVGADrawable. The stand-in has no renderer: with no video item there is nothing to play, as in
// a real player; with one, the drawable shows what is put in its slots while it plays, and playback ends on the main
// thread's next turn (as a player ends after its frames) and reports onFinished, except one that loops for ever (loops 0
// or less), which plays until stopAnimation. Pausing or stopping it first keeps it from ending.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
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

    private val end = Runnable {
        isAnimating = false
        if (clearsAfterStop) clear()
        callback?.onFinished()
    }

    fun startAnimation() {
        if (videoItem == null && drawable !is SVGADrawable) return
        main.removeCallbacks(end)
        isAnimating = true
        if (loops > 0) main.post(end)
    }

    /** Starts playback; [animItem] runs as the animation begins. */
    fun startAnimationV2(animItem: () -> Unit) {
        if (videoItem == null && drawable !is SVGADrawable) return
        animItem()
        startAnimation()
    }

    fun pauseAnimation() {
        main.removeCallbacks(end)
        isAnimating = false
        callback?.onPause()
    }

    fun stopAnimation(clear: Boolean = clearsAfterStop) {
        main.removeCallbacks(end)
        isAnimating = false
        if (clear) clear()
    }

    fun stepToFrame(frame: Int, andPlay: Boolean) {
        if (andPlay) startAnimation()
    }

    fun clear() {
        setImageDrawable(null)
    }

    private companion object {
        val main = Handler(Looper.getMainLooper())
    }
}
