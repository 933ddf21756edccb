/*
 * Submits an image check through chatRes and returns the raw ApiResponse to the caller.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.ImageCheckDTO
import cn.calravio.common.net.ApiResponse

suspend fun ChatViewModel.imageCheckRequest(map: HashMap<String, Any>): ApiResponse<ImageCheckDTO> {
    return chatRes.imageCheck(map)
}
