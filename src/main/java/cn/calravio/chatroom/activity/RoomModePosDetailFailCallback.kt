package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException

/** Reschedules the mic reconciliation when the position request fails. */
internal class RoomModePosDetailFailCallback(
    private val activity: GameRoomActivity
) : (ApiException) -> Unit {
    override fun invoke(it: ApiException) {
        // A failed request retries the same way as invalid positions do.
        activity.scheduleRoomModeMicReconcile()
    }
}
