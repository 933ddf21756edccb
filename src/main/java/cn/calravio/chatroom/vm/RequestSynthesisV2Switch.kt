/*
 * Fetches the synthesis V2 switch through chatRes and returns its ApiResponse wrapper unchanged to
 * the caller.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

import com.alibaba.fastjson.JSONObject

// 请求 V2 合成接口的开关
suspend fun ChatViewModel2.requestSynthesisV2Switch(): ApiResponse<JSONObject> {
    return chatRes.synthesisV2Switch()
}
