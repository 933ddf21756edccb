/*
 * Applies a fixed client role to an RtcEngine and returns the engine's result code.
 */
package cn.calravio.chatroom.config

import io.agora.rtc2.RtcEngine

internal class AudioCallClientRole(private val value: Int) : (RtcEngine) -> Int {
    override fun invoke(it: RtcEngine): Int = it.setClientRole(value)
}
