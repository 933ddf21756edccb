/*
 * Forwards a join-guild ApiException to the handler given at construction.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

class JoinGuildError(private val error: (e: ApiException) -> Unit) {
    operator fun invoke(e: ApiException) {
        error(e)
    }
}
