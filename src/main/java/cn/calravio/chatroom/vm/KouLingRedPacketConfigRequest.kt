/*
 * Requests the KouLing red packet gift config through chatRes, passing a newly created empty map
 * as its parameters.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.PasswodGiftBean
import cn.calravio.common.net.ApiResponse

internal suspend fun ChatViewModel.getKouLingRedPacketConfigRequest(): ApiResponse<PasswodGiftBean> {
    val map = HashMap<String, Any>()
    return chatRes.getKouLingRedPacketGiftConfig(map)
}
