/*
 * Sends the read-only map to chatRes.synthesisV2 on the view model and returns its response, typed
 * to SynthesisV2.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.SynthesisV2
import cn.calravio.common.net.ApiResponse

internal class SynthesisV2Call(
    private val viewModel: ChatViewModel2,
    private val map: Map<String, Any>
) {
    suspend operator fun invoke(): ApiResponse<SynthesisV2> = viewModel.chatRes.synthesisV2(map)
}
