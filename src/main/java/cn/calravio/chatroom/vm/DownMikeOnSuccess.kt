/*
 * Down-mike success callback; the received RetData is neither read nor stored.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

internal class DownMikeOnSuccess : suspend (RetData) -> Unit {
    override suspend operator fun invoke(data: RetData) {
    }
}
