/*
 * Gives the AssetInfo to the optional success callback first, then stores it in auction.assetInfo.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.AssetInfo

fun assetInfoSucceeded(auction: ChatViewModelAuction, success: ((AssetInfo) -> Unit)?, info: AssetInfo) {
    success?.invoke(info)
    auction.assetInfo.value = info
}
