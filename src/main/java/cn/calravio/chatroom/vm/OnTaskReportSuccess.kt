/*
 * Accepts a task report success result and leaves all view-model state unchanged.
 */
package cn.calravio.chatroom.vm

fun ChatViewModel2.onTaskReportSuccess(o: Any) {

}
