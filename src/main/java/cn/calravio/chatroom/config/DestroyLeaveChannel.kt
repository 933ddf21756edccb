/*
 * Leaves the current channel on the RtcEngine and returns its result code.
 */
package cn.calravio.chatroom.config

import io.agora.rtc2.RtcEngine

internal object DestroyLeaveChannel : (RtcEngine) -> Int {
    override fun invoke(it: RtcEngine): Int = it.leaveChannel()
}
