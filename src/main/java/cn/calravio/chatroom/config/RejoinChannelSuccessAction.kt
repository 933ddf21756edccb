/*
 * On a rejoin that matches the requested channel, the joining uid and the current room, with no
 * leave in progress, marks the manager connected and reapplies fresh audio state. Unlike a first
 * join, it does not require being disconnected and logs nothing.
 */
package cn.calravio.chatroom.config

internal class RejoinChannelSuccessAction(
    private val channel: String?,
    private val manager: AgoraRtManager,
    private val uid: Int
) : () -> Unit {
    override fun invoke() {
        if (channel == manager.requestedChannel && uid == manager.joiningUid && manager.isCurrentRoom() && !manager.leaving) {
            manager.connected = true
            manager.joining = false
            manager.audio.invalidate()
            manager.applyAudioState()
        }
    }
}
