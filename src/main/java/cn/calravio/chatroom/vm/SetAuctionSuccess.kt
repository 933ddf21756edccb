/*
 * Passes the update entity to the success callback, which takes it as Any.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.AuctionDataSettingUpdateEntity

internal suspend fun ChatViewModelAuction.setAuctionSuccess(entity: AuctionDataSettingUpdateEntity, success: (Any) -> Unit) {
    success(entity)
}
