/*
 * Gives empty bodies to the seven required callbacks so a subclass overrides only the stages it
 * needs.
 */
package cn.calravio.common.utils

abstract class SimpleSVGALoaderCallback : SVGALoaderCallback {
    override fun onLoaded() {}
    override fun onError(cause: Throwable) {}
    override fun onStart() {}
    override fun onProgress(loaded: Long, total: Long) {}
    override fun onParsed(frames: Int) {}
    override fun onAnimationStart() {}
    override fun onAnimationEnd() {}
}
