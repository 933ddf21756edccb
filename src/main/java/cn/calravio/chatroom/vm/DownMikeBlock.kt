/*
 * Suspend block for a down-mike request: forwards the map to model.chatRes.downMike and returns
 * its ApiResponse.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.net.ApiResponse

internal class DownMikeBlock(
    private val model: ChatViewModel,
    private val map: Map<String, Any>
) : suspend () -> ApiResponse<RetData> {
    override suspend operator fun invoke(): ApiResponse<RetData> = model.chatRes.downMike(map)
}
