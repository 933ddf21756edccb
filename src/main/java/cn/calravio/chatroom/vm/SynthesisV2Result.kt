/*
 * Assigns the given SynthesisV2, which may be null, to the view model's synthesisV2 value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.SynthesisV2

internal class SynthesisV2Result(private val viewModel: ChatViewModel2) {
    suspend operator fun invoke(synthesis: SynthesisV2?) {
        viewModel.synthesisV2.value = synthesis
    }
}
