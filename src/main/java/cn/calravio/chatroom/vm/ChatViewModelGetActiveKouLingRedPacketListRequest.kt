/*
 * Builds the request parameters for the active KouLing red packet list and suspends on chatRes
 * until its ApiResponse returns.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketActiveList
import cn.calravio.common.net.ApiResponse

class ChatViewModelGetActiveKouLingRedPacketListRequest(
    private val model: ChatViewModel,
    private val roomId: String
) {
        suspend fun invoke(): ApiResponse<PasswordRedPacketActiveList> {
            // A new map is made on each invoke and holds only the roomId key.
            val map= hashMapOf<String,Any>()
            map["roomId"]=roomId
            return model.chatRes.getActiveKouLingRedPacketList(map)
        }
}
