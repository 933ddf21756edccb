/*
 * Passes a login ApiException unchanged to the supplied error callback.
 */
package cn.calravio.login.vm

import cn.calravio.common.net.exception.ApiException

private fun wxLoginError(e: ApiException, onError: (ApiException) -> Unit) {
    onError(e)
}
