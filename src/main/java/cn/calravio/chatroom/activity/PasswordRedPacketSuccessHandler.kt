/*
 * Calls success only when ret is true; a false or null ret calls failure with no message.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.RetData

internal class PasswordRedPacketSuccessHandler(
    private val success: () -> Unit,
    private val failure: (String?) -> Unit
) : (RetData) -> Unit {
    override fun invoke(collectRoom: RetData) {
        if (collectRoom.ret == true) {
            success()
        } else {
            failure(null)
        }
    }
}
