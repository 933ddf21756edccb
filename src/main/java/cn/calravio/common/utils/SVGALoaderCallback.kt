package cn.calravio.common.utils

/**
 * Stages of loading an SVGA file and playing it. Implementers must handle the first seven; the
 * per-frame step, cancel and repeat have empty defaults.
 */
interface SVGALoaderCallback {
    fun onLoaded()
    fun onError(cause: Throwable)
    fun onStart()
    fun onProgress(loaded: Long, total: Long)
    fun onParsed(frames: Int)
    fun onAnimationStart()
    fun onAnimationEnd()
    fun onStep(frame: Int, percentage: Double) {}
    fun onAnimationCancel() {}
    fun onAnimationRepeat() {}
}
