/*
 * Both helpers pass an ApiException to the error callback; they differ only in argument order.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

fun handleFollowError(error: (ApiException) -> Unit, e: ApiException) {
    error.invoke(e)
}

fun followError(e: ApiException, error: (ApiException) -> Unit) = error(e)
