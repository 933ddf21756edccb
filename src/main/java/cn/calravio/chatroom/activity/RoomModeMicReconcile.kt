package cn.calravio.chatroom.activity

import kotlinx.coroutines.delay

/** Waits [delayMs], then requests the mic positions of the room to reconcile them after a room mode switch. */
internal suspend fun GameRoomActivity.runRoomModeMicReconcile(delayMs: Long) {
    delay(delayMs)
    // Rechecked after the delay; an invalid context returns early, leaving the job set.
    if (!isRoomModeSwitchContextValid()) {
        return
    }
    roomModeMicReconcileJob = null
    // A null roomId is sent as an empty string.
    chatViewModel.posDetail(
        paramsMap = mutableMapOf("roomId" to (roomId ?: "")),
        onSuccess = RoomModePosDetailCallback(this),
        onFail = RoomModePosDetailFailCallback(this)
    )
}
