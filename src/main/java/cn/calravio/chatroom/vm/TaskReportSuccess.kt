/*
 * Accepts a task-report result of any type and takes no action with it.
 */
package cn.calravio.chatroom.vm

internal suspend fun taskReportSuccess(it: Any) {

}
