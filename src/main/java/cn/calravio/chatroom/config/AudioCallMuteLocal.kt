/*
 * Mutes the local audio stream when the value is 1; any other value unmutes it.
 */
package cn.calravio.chatroom.config

import io.agora.rtc2.RtcEngine

internal class AudioCallMuteLocal(private val value: Int) : (RtcEngine) -> Int {
    override fun invoke(it: RtcEngine): Int = it.muteLocalAudioStream(value == 1)
}
