/*
 * Forwards an ApiException to the given error callback without handling it itself.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

fun onSexError(e: ApiException, error: (ApiException) -> Unit) {
    error(e)
}
