/*
 * Holds an ApiException handler and forwards each invoke call to it unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

class ActivateTaskError(private val error: (ApiException) -> Unit) {
    operator fun invoke(data: ApiException) = error(data)
}
