/*
 * Clears rtcTokenRequestKey only when the version still matches rtcTokenRequestVersion.
 */
package cn.calravio.chatroom.vm

private suspend fun ChatViewModel2.roomRtcTokenClear(version: Long) {
    if (version == rtcTokenRequestVersion) {
        rtcTokenRequestKey = null
    }
}
