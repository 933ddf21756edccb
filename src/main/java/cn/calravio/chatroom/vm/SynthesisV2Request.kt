/*
 * Suspends on chatRes.synthesisV2 with a read-only map and returns the SynthesisV2 response
 * unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.SynthesisV2
import cn.calravio.common.net.ApiResponse

suspend fun ChatViewModelAuction.synthesisV2Request(map: Map<String, Any>): ApiResponse<SynthesisV2> {
    return chatRes.synthesisV2(map)
}
