package cn.calravio.common.utils

/**
 * Wraps a caller callback and intercepts [onError] for assets-sourced SVGAs,
 * logging the failure and handing it to [SvgaLoader.finishWithError].
 */
class LoadFromAssetsCallback(
    private val callback: SVGALoaderCallback,
    private val assetPath: String,
    private val cacheKey: String
) : SVGALoaderCallback by callback {
    /**
     * Asset failures are never retried; the cause is logged, then finished under cacheKey with the
     * caller's callback.
     */
    override fun onError(cause: Throwable) {
        SvgaLoader.showLog("loadFromAssets Asset parsing failed: $assetPath cause:$cause")
        SvgaLoader.finishWithError(cacheKey, cause, callback)
    }
}
