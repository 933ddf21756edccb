/*
 * Reports a gift backpack API failure by storing it in apiError.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

suspend fun ChatViewModel2.handleGiftBackpackError(e: ApiException) {
    apiError.value = e
}
