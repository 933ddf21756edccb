/*
 * A single shared callback that takes a RetData and ignores it.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.RetData

internal object IgnoreMicOffResult : (RetData) -> Unit {
    override fun invoke(roomMikeOp: RetData) {
    }
}
