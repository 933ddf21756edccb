/*
 * Stores the first-recharge JSONObject in the auction view model's rechargeFirst, replacing the
 * previous value.
 */
package cn.calravio.chatroom.vm

import com.alibaba.fastjson.JSONObject

internal class ChatViewModelAuctionRechargeFirstSuccess(
    private val auction: ChatViewModelAuction,
) {
    suspend operator fun invoke(json: JSONObject) {
        auction.rechargeFirst.value = json
    }
}
