/*
 * Suspend function object that calls chatRes.giftSwitch with no arguments and returns its
 * ApiResponse wrapping a fastjson JSONObject.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse
import com.alibaba.fastjson.JSONObject

internal class GiftSwitchCall(private val vm: ChatViewModel2) : suspend () -> ApiResponse<JSONObject> {
    override suspend fun invoke(): ApiResponse<JSONObject> {
        return vm.chatRes.giftSwitch()
    }
}
