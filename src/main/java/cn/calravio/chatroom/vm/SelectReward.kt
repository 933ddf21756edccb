/*
 * Builds a two-entry map with keys roomId and rewardId, then suspends on chatRes.selectReward and
 * returns its response unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

suspend fun selectReward(model: ChatViewModel, roomId: String, rewardId: String): ApiResponse<Any> {
    val map = hashMapOf<String, Any>("roomId" to roomId, "rewardId" to rewardId)
    return model.chatRes.selectReward(map)
}
