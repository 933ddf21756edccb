/*
 * Submits the mike-queue entry parameters to chatRes and returns its untyped response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

suspend fun ChatViewModel2.enterMikeQueueRequest(map: HashMap<String, Any>): ApiResponse<Any> {

    return chatRes.enterMikeQueue(map)

}
