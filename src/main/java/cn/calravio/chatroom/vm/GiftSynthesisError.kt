/*
 * Reports a gift-synthesis failure by setting the exception on apiError.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

suspend fun giftSynthesisError(auction: ChatViewModelAuction, e: ApiException){
    auction.apiError.setValue(e)
}
