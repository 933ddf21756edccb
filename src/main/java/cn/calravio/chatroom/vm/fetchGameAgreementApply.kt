package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse
import com.alibaba.fastjson.JSONObject

/** 活动游戏协议申请请求 */
suspend fun ChatViewModel.fetchGameAgreementApply(map: Map<String, Any>): ApiResponse<JSONObject> =
    chatRes.getActivityGameAgreementApply(map)
