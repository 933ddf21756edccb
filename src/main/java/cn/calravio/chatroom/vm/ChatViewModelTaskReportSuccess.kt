/*
 * Takes a task-report success result of any type, and the call has no effect because its body is
 * empty.
 */
package cn.calravio.chatroom.vm

class ChatViewModelTaskReportSuccess {
    suspend operator fun invoke(t: Any) {

    }
}
