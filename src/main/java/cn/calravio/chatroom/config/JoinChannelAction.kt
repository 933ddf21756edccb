/*
 * Joins a channel on an RtcEngine with the stored token, channel name, uid and media options, and
 * returns the engine's result code.
 */
package cn.calravio.chatroom.config

import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.RtcEngine

internal class JoinChannelAction(
    private val token: String,
    private val channelName: String,
    private val uid: Int,
    private val optionsLocal: ChannelMediaOptions
) : (RtcEngine) -> Int {
    override fun invoke(it: RtcEngine): Int = it.joinChannel(token, channelName, uid, optionsLocal)
}
