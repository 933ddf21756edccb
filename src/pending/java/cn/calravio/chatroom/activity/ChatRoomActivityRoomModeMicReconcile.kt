/*
 * Waits, then re-reads the room's mic data and refreshes remote streams when the room is still in
 * video chat with video playback on. The room-mode switch context is checked after the delay and
 * again in each callback, because the room can change while waiting. On error, the last known mic
 * data is used instead.
 */
package cn.calravio.chatroom.activity

import kotlinx.coroutines.delay

private suspend fun ChatRoomActivity.runRoomModeMicReconcile(delayMs: Long) {
    delay(delayMs)
    if (!isRoomModeSwitchContextValid()) return
    roomModeMicReconcileJob = null
    chatViewModel.posDetail(
        mutableMapOf("roomId" to (roomId ?: "")),
        successCallback = object : SuccessCallback<RoomState> {
            override fun onSuccess(data: RoomState?) {
                if (!isRoomModeSwitchContextValid()) return
                val roomState = data ?: return
                if (!lastRoomModeState.isVideoChat || !isVideoPlayEnabled) return
                trtcManager.refreshRemoteStreamsFromMicData(roomState.micData, currentUserId, true)
            }
        },
        errorCallback = object : ErrorCallback {
            override fun onError(message: String) {
                if (!isRoomModeSwitchContextValid()) return
                if (!lastRoomModeState.isVideoChat || !isVideoPlayEnabled) return
                trtcManager.refreshRemoteStreamsFromMicData(roomMicData, currentUserId, true)
            }
        }
    )
}
