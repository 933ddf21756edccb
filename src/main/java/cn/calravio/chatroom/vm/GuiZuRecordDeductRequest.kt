/*
 * Sends the deduction map through chatRes and returns its ApiResponse unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.DeductRecord
import cn.calravio.common.net.ApiResponse

suspend fun ChatViewModel.guiZuRecordDeductRequest(map: HashMap<String, Any>): ApiResponse<DeductRecord> {
    return chatRes.guiZuRecordDeduct(map)
}
