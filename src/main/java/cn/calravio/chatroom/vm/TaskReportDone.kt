/*
 * Receives the task report result and ignores it, doing no work.
 */
package cn.calravio.chatroom.vm

internal class TaskReportDone {
    suspend operator fun invoke(o: Any) {
    }
}
