/*
 * Builds a one-entry parameter map holding roomId, sends it through chatRes.delRenewTag and
 * returns the raw response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

import java.util.HashMap

internal suspend fun ChatViewModel.requestDelRenewTag(roomId: String): ApiResponse<Any> {
    val param = HashMap<String, Any>()
    param["roomId"] = roomId
    return chatRes.delRenewTag(param)
}
