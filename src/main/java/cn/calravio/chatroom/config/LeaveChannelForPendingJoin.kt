package cn.calravio.chatroom.config

import io.agora.rtc2.RtcEngine

internal object LeaveChannelForPendingJoin : (RtcEngine) -> Int {
    /**
     * Same leaveChannel call as DestroyLeaveChannel, kept as a separate object; returns the
     * engine's result code.
     */
    override fun invoke(it: RtcEngine): Int = it.leaveChannel()
}
