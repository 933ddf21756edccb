/*
 * Sends the auction settings map through chatRes.setAuction and returns the typed update entity
 * response unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.AuctionDataSettingUpdateEntity
import cn.calravio.common.net.ApiResponse

/**
 *房间拍卖设置
 */
internal suspend fun ChatViewModelAuction.requestSetAuction(map: HashMap<String, Any>): ApiResponse<AuctionDataSettingUpdateEntity> {
    return chatRes.setAuction(map)
}
