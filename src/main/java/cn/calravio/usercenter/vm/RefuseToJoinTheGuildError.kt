/*
 * Forwards a refuse-to-join ApiException to the handler given at construction.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

class RefuseToJoinTheGuildError(private val error: (e: ApiException) -> Unit) {
    operator fun invoke(e: ApiException) {
        error(e)
    }
}
