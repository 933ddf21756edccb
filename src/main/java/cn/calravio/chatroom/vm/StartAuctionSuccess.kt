/*
 * Takes the auction settings from a successful start, and its body changes no state.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.AuctionDataSettingUpdateEntity

fun ChatViewModelAuction.startAuctionSuccess(auctionData: AuctionDataSettingUpdateEntity) {
}
