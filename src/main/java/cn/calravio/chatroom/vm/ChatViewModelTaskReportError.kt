/*
 * Takes a task-report ApiException, and the call has no effect because its body is empty.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

class ChatViewModelTaskReportError {
    suspend operator fun invoke(e: ApiException) {

    }
}
