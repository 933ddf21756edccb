/*
 * Maps a join result to callbacks: success only when ret is true; false or null calls failure with
 * no message.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.RetData

internal class OnPasswordRedPacketJoinResult(
    private val success: () -> Unit,
    private val failure: (String?) -> Unit
) : (RetData) -> Unit {
    override fun invoke(p1: RetData) {
        if (p1.ret == true) success() else failure(null)
    }
}
