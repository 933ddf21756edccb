/*
 * Delivers the given ApiException to the error callback without inspecting or wrapping it.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

fun confirmOrderCompleteByBuddyError(error: (ApiException) -> Unit, e: ApiException) {
    error(e)
}
