/*
 * Invoking it runs the gift-record request with the parameter map fixed at construction.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftRecordData
import cn.calravio.common.net.ApiResponse

/* 标记为内部类 禁止外部访问 */
internal class RoomGiftRecordRequest(
    /* 所属 ViewModel */
    private val model: ChatViewModel2,
    /* 传递参数 */
    private val map: Map<String, Any>
) {
    /* 请求 */
    suspend operator fun invoke(): ApiResponse<GiftRecordData> {
        // The response is returned to the caller without any handling here.
        return model.chatRes.roomGiftRecord(map)
    }
}
