/*
 * Invoking it hands the loaded gift records to a callback, then stores them in the view model.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftRecordData

/* 标记为内部类 禁止外部访问 */
internal class RoomGiftRecordSuccess(
    /* 请求成功 */
    private val success: (GiftRecordData) -> Unit,
    /* 所属 ViewModel */
    private val model: ChatViewModel2
) {
    /* 请求成功 */
    suspend operator fun invoke(data: GiftRecordData) {
        success(data)
        model.roomGiftRecord.value = data
    }
}
