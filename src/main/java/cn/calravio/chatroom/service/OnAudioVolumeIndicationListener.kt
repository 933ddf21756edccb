/*
 * Callback contract delivering a possibly null array of per-speaker volume info plus a total
 * volume.
 */
package cn.calravio.chatroom.service

import io.agora.rtc2.IRtcEngineEventHandler

interface OnAudioVolumeIndicationListener {
    fun onAudioVolumeIndication(
        speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?,
        totalVolume: Int
    )
}
