/*
 * Queries chatRes.rechargeFirst with no parameters and returns the fastjson JSONObject response
 * unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse
import com.alibaba.fastjson.JSONObject

internal class ChatViewModelAuctionRechargeFirstRequest(
    private val auction: ChatViewModelAuction,
) {
    suspend operator fun invoke(): ApiResponse<JSONObject> {
        return auction.chatRes.rechargeFirst()
    }
}
