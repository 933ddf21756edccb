/*
 * Calls chatRes.getGiftSynthesisV2 with no arguments and returns its typed response directly.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.SynthesisIndexV2
import cn.calravio.common.net.ApiResponse

suspend fun ChatViewModelAuction.fetchGiftSynthesisV2(): ApiResponse<SynthesisIndexV2> =
        chatRes.getGiftSynthesisV2()
