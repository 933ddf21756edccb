/*
 * Suspends on chatRes.startAuction with the request map and returns its response, which carries
 * the updated auction settings entity, unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.AuctionDataSettingUpdateEntity
import cn.calravio.common.net.ApiResponse

import java.util.HashMap

suspend fun ChatViewModelAuction.startAuctionRequest(map:HashMap<String, Any>): ApiResponse<AuctionDataSettingUpdateEntity> {
    return chatRes.startAuction(map)
}
