package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * On failure the previously stored auctionMenuConfig value is left as it was.
 */
internal fun handleAuctionItemListError(e: ApiException) {
    // Errors from loading the auction item list are ignored.
}
