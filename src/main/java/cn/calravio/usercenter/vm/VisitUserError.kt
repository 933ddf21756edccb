/*
 * Forwards the ApiException straight to the supplied error callback, adding no handling of its
 * own.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

fun visitUserError(e: ApiException, error: (ApiException) -> Unit) {
    error(e)
}
