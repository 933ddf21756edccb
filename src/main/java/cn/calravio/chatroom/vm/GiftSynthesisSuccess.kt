/*
 * Publishes the raw JSON synthesis result by setting it on getGiftSynthesis.
 */
package cn.calravio.chatroom.vm

import com.alibaba.fastjson.JSONObject

suspend fun giftSynthesisSuccess(auction: ChatViewModelAuction, result: JSONObject){
    auction.getGiftSynthesis.setValue(result)
}
