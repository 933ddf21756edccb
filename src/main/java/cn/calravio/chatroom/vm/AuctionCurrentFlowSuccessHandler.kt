/*
 * Hands a loaded auction data update straight to the success callback the caller supplies.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.AuctionDataUpdateEntity

internal fun handleAuctionCurrentFlowSuccess(entity: AuctionDataUpdateEntity, success: (AuctionDataUpdateEntity) -> Unit) {
    success(entity)
}
