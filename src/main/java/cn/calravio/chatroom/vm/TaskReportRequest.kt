/*
 * Sends the map given to the constructor as the task report through chatRes and returns the
 * response unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

internal class TaskReportRequest(
    private val auction: ChatViewModelAuction,
    private val map: HashMap<String, Any>
) {
    suspend operator fun invoke(): ApiResponse<Any?> {
        return auction.chatRes.taskReport(map)
    }
}
