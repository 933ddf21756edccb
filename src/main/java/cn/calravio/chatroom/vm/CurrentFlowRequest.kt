package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.DistributionOrdersFlowUpdateEntity
import cn.calravio.common.net.ApiResponse

/**
 * @param auction ChatViewModelAuction
 * @param roomId String
 * @return ApiResponse<DistributionOrdersFlowUpdateEntity>
 */
suspend fun currentFlowRequest(
    auction: ChatViewModelAuction,
    roomId: String
): ApiResponse<DistributionOrdersFlowUpdateEntity> = auction.chatRes.getCurrentFlow(roomId)
