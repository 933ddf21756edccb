/*
 * Publishes a failed privilege list request's exception to apiError, the same field
 * giftListOnError uses.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

suspend fun ChatViewModel.giftPrivilegeListOnError(e: ApiException) {
    apiError.value = e
}
