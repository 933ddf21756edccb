/*
 * Runs the callback with the gift record first, so it still sees the previous roomGiftRecord
 * value, then stores the record.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftRecordData

private suspend fun roomGiftRecordSuccess(success: (GiftRecordData) -> Unit, chatViewModel: ChatViewModel, data: GiftRecordData) {
    success(data)
    chatViewModel.roomGiftRecord.value = data
}
