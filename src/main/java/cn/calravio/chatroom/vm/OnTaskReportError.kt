/*
 * Accepts a task report failure and leaves all view-model state unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

fun ChatViewModel2.onTaskReportError(e: ApiException) {

}
