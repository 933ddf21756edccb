/*
 * Declares the operations a chat room needs from an Agora RTC engine: joining a channel, switching
 * between sing and chat modes, mic seats, muting, per-user volume, event handlers and teardown.
 */
package cn.calravio.chatroom

import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.IRtcEngineEventHandler

interface IAgoraInteraction {
    fun setupMic(josn:String?)

    fun setChatModelSing(): Boolean

    fun setChatModelChat(): Boolean

    fun levelMic(josn:String?)

    fun levelChatRoom(josn:String?)
    fun startTalking()
    fun stopTalking()
    /**
     * Registers an Agora engine event handler that receives engine callbacks.
     */
    fun addHandler(handler: IRtcEngineEventHandler)
    // 加入聊天室频道，ChannelMediaOptions参数可选
    fun joinChatRoom(
        token: String,
        channelName: String,
        uid: Int,
        options: ChannelMediaOptions? = null
    )

    fun muteAllRemoteAudioStreams(muted: Boolean)
    fun muteLocalAudioStream(muted: Boolean, form:String?)
    fun adjustUserPlaybackSignalVolume(uid: Int, volume: Int)
    fun onlylevelChatRoom()
    fun destroy()

    fun enableAudioVolumeIndication()
}
