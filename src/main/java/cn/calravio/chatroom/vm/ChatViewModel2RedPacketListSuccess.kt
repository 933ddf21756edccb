/*
 * Stores a loaded red packet list in the view model's redPacketList, replacing the previous value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RedPacketGet

internal class ChatViewModel2RedPacketListSuccess(
    private val model : ChatViewModel2
) {
    suspend operator fun invoke(response: RedPacketGet) {
        model.redPacketList.value = response
    }
}
