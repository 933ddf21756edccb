/*
 * Sends the given report map through chatRes and returns the resulting ApiResponse as is.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

// 请求上报数据接口
suspend fun ChatViewModel2.requestTaskReport(map: HashMap<String, Any>): ApiResponse<Any?> {
    return chatRes.taskReport(map)
}
