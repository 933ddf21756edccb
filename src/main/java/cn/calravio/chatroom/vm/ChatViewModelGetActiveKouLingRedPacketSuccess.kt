/*
 * Hands a possibly null PasswordRedPacketActive to the success callback; null data is passed
 * through, not filtered out.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketActive

class ChatViewModelGetActiveKouLingRedPacketSuccess(
    private val success: (PasswordRedPacketActive?) -> Unit
) {
        fun invoke(data: PasswordRedPacketActive?) {
            success.invoke(data)
        }
}
