/*
 * Passes the caller's map unchanged to chatRes.roomVipInfo and returns its ApiResponse, which
 * wraps a fastjson JSONObject.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse
import com.alibaba.fastjson.JSONObject
import java.util.HashMap

internal suspend fun roomVipInfoRequest(model: ChatViewModel2, map: HashMap<String, Any>): ApiResponse<JSONObject> {
    return model.chatRes.roomVipInfo(map)
}
