/*
 * Stores a view model and a room ID so that invoking the instance can later run the current-flow
 * fetch as a suspend call.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.DistributionOrdersFlowUpdateEntity
import cn.calravio.common.net.ApiResponse

/**
 * ## 获取当前流程请求
 * @param model ChatViewModel2
 * @param roomId 房间ID
 */
internal class ChatViewModel2GetCurrentFlowRequest(
    private val model: ChatViewModel2,
    private val roomId: String
) {
    /**
     * ## 获取当前流程请求
     * @return ApiResponse<DistributionOrdersFlowUpdateEntity>
     * - 获取当前流程请求
     */
    suspend operator fun invoke(): ApiResponse<DistributionOrdersFlowUpdateEntity> {
        // The ApiResponse comes back unchanged, and no result is checked here.
        return model.chatRes.getCurrentFlow(
            roomId
        )
    }
}
