/*
 * Builds a suspend error callback that publishes the ApiException into apiError.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun ChatViewModel2.unFollowError(): suspend (ApiException) -> Unit = { e ->
    apiError.value = e
}
