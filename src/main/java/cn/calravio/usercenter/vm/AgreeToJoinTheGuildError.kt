/*
 * Forwards an ApiException to the error callback supplied when the object is constructed.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

class AgreeToJoinTheGuildError(private val error: (ApiException) -> Unit) {
    operator fun invoke(data: ApiException) = error(data)
}
