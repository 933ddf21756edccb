/*
 * Hands the ApiException unchanged to the given error callback and nothing more.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun getRoomGiftReceiverError(
    e: ApiException,
    error: (ApiException) -> Unit
) = error(e)
