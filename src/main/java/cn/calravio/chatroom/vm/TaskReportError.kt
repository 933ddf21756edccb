/*
 * Receives a task report ApiException and ignores it, doing no work.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class TaskReportError {
    suspend operator fun invoke(e: ApiException) {
    }
}
