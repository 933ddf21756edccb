/*
 * Mutes all remote audio streams when the value is 1; any other value unmutes them.
 */
package cn.calravio.chatroom.config

import io.agora.rtc2.RtcEngine

internal class AudioCallMuteAllRemote(private val value: Int) : (RtcEngine) -> Int {
    override fun invoke(it: RtcEngine): Int = it.muteAllRemoteAudioStreams(value == 1)
}
