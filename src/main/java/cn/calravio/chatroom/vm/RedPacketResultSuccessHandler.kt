/*
 * Passes the received PasswordRedPacketActive, which may be null, straight to the success callback
 * given at construction.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketActive

class RedPacketResultSuccessHandler(private val success: (PasswordRedPacketActive?) -> Unit) {
    suspend operator fun invoke(it: PasswordRedPacketActive?) {
        success(it)
    }
}
