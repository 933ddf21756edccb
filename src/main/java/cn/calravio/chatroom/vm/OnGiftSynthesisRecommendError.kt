/*
 * Assigns the exception to the shared apiError.value, replacing whatever error was set before.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

suspend fun ChatViewModelAuction.onGiftSynthesisRecommendError(e: ApiException) {
        apiError.value = e
    }
