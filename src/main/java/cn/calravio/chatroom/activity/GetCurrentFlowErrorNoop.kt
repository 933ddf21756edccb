/*
 * Singleton ApiException handler with an empty body, so the exception goes unhandled here.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException

object GetCurrentFlowErrorNoop : (ApiException) -> Unit {
    override fun invoke(p1: ApiException) {
    }
}
