/*
 * Assigns the given ApiException to apiError.value, the same field the recommend error handler
 * sets.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

suspend fun ChatViewModelAuction.onGiftSynthesisIndexError(e: ApiException) {
        apiError.value = e
    }
