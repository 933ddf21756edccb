/*
 * Handler that accepts an ApiException and drops it, showing nothing to the user.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException

internal object GiftAuctionListError : (ApiException) -> Unit { override fun invoke(error: ApiException) { } }
