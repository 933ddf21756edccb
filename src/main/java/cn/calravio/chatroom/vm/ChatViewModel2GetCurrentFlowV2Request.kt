/*
 * Invoking the instance suspends on the view model's chatRes.getCurrentFlow for the stored room ID
 * and returns that response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.DistributionOrdersFlowUpdateEntity
import cn.calravio.common.net.ApiResponse

/**
 * ## 获取当前流程请求
 * @param model ChatViewModel2
 * @param roomId 房间ID
 */
internal class ChatViewModel2GetCurrentFlowV2Request(
    private val model: ChatViewModel2,
    private val roomId: String
) {
    /**
     * ## 获取当前流程请求
     * @return ApiResponse<DistributionOrdersFlowUpdateEntity>
     * - 获取当前流程请求
     */
    suspend operator fun invoke(): ApiResponse<DistributionOrdersFlowUpdateEntity> {
        // The call and argument match ChatViewModel2GetCurrentFlowRequest, so the two classes
        // differ only in name.
        return model.chatRes.getCurrentFlow(
            roomId
        )
    }
}
