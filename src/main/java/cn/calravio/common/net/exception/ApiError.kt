/*
 * Holds the API result codes, fixed code and message pairs for failures detected locally, and the
 * mapping of a Retrofit HttpException to a pair. Local codes run from -1000 to -1005, while HTTP
 * statuses pass through unchanged as positive codes.
 */
package cn.calravio.common.net.exception

import retrofit2.HttpException

object ApiError {
    const val SUCCESS_CODE = 1
    const val TOKEN_INVALID = -1
    const val TOKEN_DISABLED_CODE = 401

    /**
     * 未设置host
     */
    val ERROR_CODE_UN_HOST = Pair(-1000, "")

    /**
     * 非法参数
     */
    val ERROR_CODE_ARGUMENT = Pair(-1001, "非法参数异常")

    /**
     * 请求超时
     */
    val ERROR_CODE_TIMEOUT = Pair(-1002, "请求网络超时，请检查网络后重试")

    /**
     * 解析错误
     */
    val ERROR_CODE_PARSE_ERROR = Pair(-1003, "数据解析异常")

    /**
     * 未知错误
     */
    val ERROR_CODE_UN_KNOW = Pair(-1004, "")

    /**
     * 空 response
     */
    val ERROR_CODE_DATA_NULL = Pair(-1005, "返回的数据为空")

    /**
     * Statuses 307, 403, 404, 500 and 502 get fixed Chinese messages. Any other status, for
     * example 503, keeps the exception's own message.
     */
    fun getHttpException(httpException: HttpException): Pair<Int, String> {
        when (val code = httpException.code()) {
            307 -> {
                return Pair(code, "请求被重定向到其他页面")
            }
            403 -> {
                return Pair(code, "请求被服务器拒绝")
            }
            500, 502 -> {
                return Pair(code, "服务器发生错误")
            }
            404 -> {
                return Pair(code, "请求地址不存在")
            }
            else -> {
                return Pair(code, httpException.message())
            }
        }
    }
}
