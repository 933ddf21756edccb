/*
 * Suspends while chatRes.synthesisV2 runs with the given map, then returns its response unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.SynthesisV2
import cn.calravio.common.net.ApiResponse

suspend fun ChatViewModel.synthesisV2Request(hashMap: Map<String, Any>): ApiResponse<SynthesisV2> {
    return chatRes.synthesisV2(hashMap)
}
