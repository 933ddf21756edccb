/*
 * Publishes a failed call's ApiException by assigning it to the auction's apiError value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class SynthesisV2Error(private val auction: ChatViewModelAuction) {
    suspend operator fun invoke(e: ApiException) {
        auction.apiError.value = e
    }
}
