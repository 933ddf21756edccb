/*
 * Stores the fetched SynthesisV2 result, which may be null, in the auction's synthesisV2 value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.SynthesisV2

internal class SynthesisV2Success(private val auction: ChatViewModelAuction) {
    suspend operator fun invoke(synthesis: SynthesisV2?) {
        auction.synthesisV2.value = synthesis
    }
}
