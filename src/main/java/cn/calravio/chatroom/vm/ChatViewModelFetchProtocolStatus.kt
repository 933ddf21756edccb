package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse
import com.alibaba.fastjson.JSONObject

/** 协议状态检测 */
suspend fun ChatViewModel.fetchProtocolStatus(): ApiResponse<JSONObject> =
    chatRes.getProtocolStatus()
