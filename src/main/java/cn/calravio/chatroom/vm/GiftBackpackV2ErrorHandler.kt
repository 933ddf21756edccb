/*
 * Forwards an ApiException from the V2 backpack request into apiError unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class GiftBackpackV2ErrorHandler(private val model: ChatViewModel) {
    suspend operator fun invoke(e: ApiException) {
        model.apiError.value = e
    }
}
