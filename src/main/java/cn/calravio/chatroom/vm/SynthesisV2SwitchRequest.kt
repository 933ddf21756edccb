/*
 * Runs the switch call on the auction's chatRes and returns its fastjson JSONObject response
 * unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse
import com.alibaba.fastjson.JSONObject

internal class SynthesisV2SwitchRequest(private val auction: ChatViewModelAuction) {
    suspend operator fun invoke(): ApiResponse<JSONObject> {
        return auction.chatRes.synthesisV2Switch()
    }
}
