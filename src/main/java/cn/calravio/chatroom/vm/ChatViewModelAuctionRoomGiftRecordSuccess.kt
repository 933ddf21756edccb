/*
 * Passes gift-record data to the callback first, then publishes it through roomGiftRecord.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftRecordData

 fun ChatViewModelAuction.roomGiftRecordSuccess(
    data: GiftRecordData,
    success: (GiftRecordData) -> Unit
) {
    success(data)
    roomGiftRecord.value = data
}
