/*
 * On any API error while fetching room info, schedules the room-mode mic reconcile again and drops
 * the exception.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException

internal class ScheduleRoomModeMicReconcileError(
    private val activity: ChatRoomActivity
) : (ApiException) -> Unit {
    override fun invoke(p: ApiException) {
        activity.scheduleRoomModeMicReconcile()
    }
}
