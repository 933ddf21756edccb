/*
 * Wraps a loader callback as an SVGACallback that acts only on the first onFinished. It decrements
 * the shared active-animation counter once and posts onAnimationEnd to the UI handler; later calls
 * are logged and ignored.
 */
package cn.calravio.common.utils

import com.opensource.svgaplayer.SVGACallback

/**
 * 安全回调包装类：防重复调用 finished，确保 onAnimationEnd 只执行一次。
 *
 */
internal class SvgaSafeCallback(
    private val source: String,
    private val callback: SVGALoaderCallback
) : SVGACallback {
    private var hasFinished = false // 标记已触发 finished，避免重复。

    override fun onPause() {}
    override fun onRepeat() {}
    override fun onStep(frame: Int, percentage: Double) {}
    override fun onFinished() {
        if (hasFinished) {
            SvgaLoader.showLog("Duplicate onFinished callback for $source") // 记录重复日志。
            return
        }
        hasFinished = true
        SvgaLoader.activeAnimations.decrementAndGet()
        SvgaLoader.uiHandler.post { callback.onAnimationEnd() }
    }
}
