/*
 * Requests the active KouLing red packet for one room through chatRes, suspending until the
 * ApiResponse arrives.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketActive
import cn.calravio.common.net.ApiResponse

class ChatViewModelGetActiveKouLingRedPacketRequest(
    private val model: ChatViewModel,
    private val roomId: String
) {
        suspend fun invoke(): ApiResponse<PasswordRedPacketActive> {
            // Built anew on each invoke, the map passed on holds only roomId.
            val map= hashMapOf<String,Any>()
            map["roomId"]=roomId
            return model.chatRes.getActiveKouLingRedPacket(map)
        }
}
