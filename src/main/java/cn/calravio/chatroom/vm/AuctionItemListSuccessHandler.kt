/*
 * Stores a loaded auction menu configuration in AuctionUtils.auctionMenuConfig, replacing whatever
 * value it held before.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.AuctionMenuConfig
import cn.calravio.chatroom.utils.AuctionUtils

internal fun handleAuctionItemListSuccess(config: AuctionMenuConfig) {
    AuctionUtils.auctionMenuConfig.value = config
}
