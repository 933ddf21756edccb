/*
 * Stores the switch result, a JSONObject that may be null, in the auction's synthesisV2Switch
 * value.
 */
package cn.calravio.chatroom.vm

import com.alibaba.fastjson.JSONObject

internal class SynthesisV2SwitchSuccess(private val auction: ChatViewModelAuction) {
    suspend operator fun invoke(`object`: JSONObject?) {
        auction.synthesisV2Switch.value = `object`
    }
}
