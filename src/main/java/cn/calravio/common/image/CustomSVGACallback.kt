/*
 * Gives onPause, onFinished, onRepeat and onStep empty bodies, so subclasses override only what
 * they need.
 */
package cn.calravio.common.image

import com.opensource.svgaplayer.SVGACallback

/**
 * SVGA 播放回调，空实现，按需覆写
 */
open class CustomSVGACallback : SVGACallback {
    override fun onPause() {}

    override fun onFinished() {}

    override fun onRepeat() {}

    override fun onStep(frame: Int, percentage: Double) {}
}
