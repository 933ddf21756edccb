/*
 * Forwards an ApiException from the backpack request into the model's apiError unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class GiftBackpackErrorHandler(private val model: ChatViewModel) {
    suspend operator fun invoke(e: ApiException) {
        model.apiError.value = e
    }
}
