/*
 * Finishes a leave by clearing the leave timer, flags and channel names and invalidating audio.
 * Only after that does it start any join that was queued behind the leave.
 */
package cn.calravio.chatroom.config

import android.os.Handler

/** 离开频道完成后再执行待加入的请求。 */
internal class LeaveChannelAction(
    private val manager: AgoraRtManager
) : () -> Unit {
    override fun invoke() {
        // With no leave in progress the callback is ignored, for example when it arrives a second
        // time.
        if (!manager.leaving) return
        // Cancels the pending leave timeout so it cannot fire after the leave has finished.
        manager.leaveTimeout?.let { manager.mHandler?.removeCallbacks(it) }
        manager.leaveTimeout = null
        manager.leaving = false
        manager.safetyLeaving = false
        manager.requestedChannel = ""
        manager.mchannelName = ""
        manager.audio.invalidate()
        manager.runPendingJoin()
    }
}
