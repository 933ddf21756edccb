/*
 * Checks fetched room info after a room-mode switch. If the switch context is invalid, or the mic
 * list is missing or invalid, it schedules another reconcile. Otherwise it forces an RTC reconcile
 * and resets the attempt counter to 0.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.InRoomInfo

internal class ScheduleRoomModeMicReconcileRoomInfo(
    private val activity: ChatRoomActivity
) : (InRoomInfo) -> Unit {
    override fun invoke(p: InRoomInfo) {
        val mikeList = p.mikePosDetail
        if (!activity.isRoomModeSwitchContextValid() || mikeList == null || !activity.isValidRoomModeMicList(mikeList)) {
            activity.scheduleRoomModeMicReconcile()
            return
        }
        activity.forceRoomModeRtcReconcile = true
        activity.roomModeMicReconcileAttempts = 0
    }
}
