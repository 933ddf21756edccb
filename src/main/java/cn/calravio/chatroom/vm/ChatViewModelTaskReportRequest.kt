/*
 * Passes the data map to chatRes.taskReport and returns its response unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

suspend fun ChatViewModel.taskReportRequest(data: HashMap<String, Any>) : ApiResponse<Any?> {
    return chatRes.taskReport(data)
}
