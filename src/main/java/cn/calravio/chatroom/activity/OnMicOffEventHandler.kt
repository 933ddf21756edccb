/*
 * Mic-off event handler that ignores the RetData it receives.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.RetData

internal object OnMicOffEventHandler : (RetData) -> Unit {
    override fun invoke(p1: RetData) {
    }
}
