/*
 * Single shared error callback that ignores the ApiException, so failures show nothing.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException

/**
 *排队上麦报错回调对象，创建之后不进行任何操作
 */
internal object EnterMikeQueueErrorHandler : (ApiException) -> Unit {
    override fun invoke(e: ApiException) {
    }
}
