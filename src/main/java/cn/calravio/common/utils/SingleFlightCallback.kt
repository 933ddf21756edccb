package cn.calravio.common.utils

/**
 * Wraps a caller's callback and routes [onError] through
 * [SvgaLoader.finishWithError]; all other events are forwarded unchanged.
 */
class SingleFlightCallback(
    private val callback: SVGALoaderCallback,
    private val cacheKey: String
) : SVGALoaderCallback by callback {
    /**
     * Only errors are intercepted; other events reach the caller directly without touching
     * cacheKey.
     */
    override fun onError(cause: Throwable) {
        SvgaLoader.finishWithError(cacheKey, cause, callback)
    }
}
