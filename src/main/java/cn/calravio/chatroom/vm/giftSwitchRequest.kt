/*
 * Fetches the gift switch state from chatRes without any request parameters.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

import com.alibaba.fastjson.JSONObject

suspend fun ChatViewModel.giftSwitchRequest(): ApiResponse<JSONObject> {
    return chatRes.giftSwitch()
}
