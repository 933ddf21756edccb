/*
 * Enables local audio on an RtcEngine when the value is 1 and disables it otherwise.
 */
package cn.calravio.chatroom.config

import io.agora.rtc2.RtcEngine

internal class AudioCallEnableLocal(private val value: Int) : (RtcEngine) -> Int {
    override fun invoke(it: RtcEngine): Int = it.enableLocalAudio(value == 1)
}
