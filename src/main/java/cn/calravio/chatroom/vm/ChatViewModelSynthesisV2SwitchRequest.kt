/*
 * Suspends on chatRes.synthesisV2Switch, which takes no arguments, and returns its JSONObject
 * response as is.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse
import com.alibaba.fastjson.JSONObject

suspend fun ChatViewModel.synthesisV2SwitchRequest(): ApiResponse<JSONObject> {
    return chatRes.synthesisV2Switch()
}
