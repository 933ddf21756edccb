/*
 * Stores the given ApiException in the model's apiError value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class GiftSynthesisV2Error(private val model: ChatViewModel2) {
    suspend operator fun invoke(e: ApiException) {
        model.apiError.value = e
    }


}
