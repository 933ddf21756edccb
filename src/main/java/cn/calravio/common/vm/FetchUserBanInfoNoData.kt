/*
 * Returns a suspend lambda that reports missing data as an ApiException.
 */
package cn.calravio.common.vm

import cn.calravio.common.net.exception.ApiError
import cn.calravio.common.net.exception.ApiException

internal fun fetchUserBanInfoNoData(
    error: ((ApiException) -> Unit)?
) = suspend {
    val dataNull = ApiError.ERROR_CODE_DATA_NULL
    // The pair's first and second become the ApiException's arguments; a null callback skips the
    // report.
    error?.invoke(ApiException(dataNull.first, dataNull.second))
}
