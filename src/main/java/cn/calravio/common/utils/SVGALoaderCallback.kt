package cn.calravio.common.utils

/**
 * Stages of loading an SVGA file and playing it. Implementers must handle all seven.
 */
interface SVGALoaderCallback {
    fun onLoaded()
    fun onError(cause: Throwable)
    fun onStart()
    fun onProgress(loaded: Long, total: Long)
    fun onParsed(frames: Int)
    fun onAnimationStart()
    fun onAnimationEnd()
}
