package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.InRoomInfo

/** Checks the mic positions returned after a room mode switch; reschedules while they are not valid yet. */
internal class RoomModePosDetailCallback(
    private val activity: GameRoomActivity
) : (InRoomInfo) -> Unit {
    override fun invoke(it: InRoomInfo) {
        val reconciledInfo = it.mikePosDetail
        // Any of a stale switch context, missing positions or invalid positions schedules another
        // attempt.
        if (!activity.isRoomModeSwitchContextValid() || reconciledInfo == null || !activity.isValidRoomModeMicList(reconciledInfo)) {
            activity.scheduleRoomModeMicReconcile()
            return
        }
        // Success forces an RTC reconcile and resets the attempt counter to zero.
        activity.forceRoomModeRtcReconcile = true
        activity.roomModeMicReconcileAttempts = 0
    }
}
