/*
 * Handles a join-success callback, accepting it only when it matches the pending request, and logs
 * every callback either way.
 */
package cn.calravio.chatroom.config

/** 只有当前请求的频道和 uid 的回调才会标记为已加入。 */
internal class JoinChannelSuccessAction(
    private val manager: AgoraRtManager,
    private val channel: String?,
    private val uid: Int,
    private val elapsed: Int
) : () -> Unit {
    override fun invoke() {
        // Callbacks that are duplicate or stale, or that arrive during a leave or for another
        // room, change nothing. For example, a success for channel A after the request moved to B
        // is ignored.
        if (!manager.connected && !manager.leaving && channel == manager.requestedChannel && uid == manager.joiningUid && manager.isCurrentRoom()) {
            manager.mchannelName = channel ?: ""
            manager.connected = true
            manager.joining = false
            manager.audio.joined(manager.remoteAtJoin)
            manager.applyAudioState()
        }
        // stale_channel marks callbacks whose channel differs from the request, and it is logged
        // even when the callback was ignored.
        manager.recordCallback(
            event = "onJoinChannelSuccess",
            detail = mapOf("join_elapsed_ms" to elapsed, "stale_channel" to (channel != manager.requestedChannel)),
            channel = channel,
            uid = uid
        )
    }
}
