/*
 * Error callback that discards every ApiException it receives and returns Unit.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

private object GiftAuctiolistIgnoreError : (ApiException) -> Unit {
    override fun invoke(e: ApiException) = Unit
}
