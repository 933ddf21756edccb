/*
 * Adapts SVGACallback to four optional lambdas. Each callback forwards its arguments unchanged and
 * is a no-op when its lambda is null.
 */
package cn.calravio.chatroom.utils

import com.opensource.svgaplayer.SVGACallback

/**
 * All parameters default to null, so naming only the needed events is enough.
 */
class SimpleSVGACallback(
    private val onFinished: (() -> Unit)? = null,
    private val onPause: (() -> Unit)? = null,
    private val onRepeat: (() -> Unit)? = null,
    private val onStep: ((frame: Int, percentage: Double) -> Unit)? = null
) : SVGACallback {

    override fun onFinished() {
        onFinished?.invoke()
    }

    override fun onPause() {
        onPause?.invoke()
    }

    override fun onRepeat() {
        onRepeat?.invoke()
    }

    override fun onStep(frame: Int, percentage: Double) {
        onStep?.invoke(frame, percentage)
    }
}
