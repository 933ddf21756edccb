/*
 * On an audio route change, logs the new routing value and then asks the manager to schedule
 * reapplying the audio mode.
 */
package cn.calravio.chatroom.config

internal class AudioRouteChangedAction(
    private val manager: AgoraRtManager,
    private val routing: Int
) : () -> Unit {
    override fun invoke() {
        manager.recordCallback(
            event = "onAudioRouteChanged",
            detail = mapOf("routing" to routing)
        )
        manager.scheduleAudioModeReapplyAfterRouteChange()
    }
}
