/*
 * Forwards a possibly null records list to the success callback, which, unlike the other wrappers
 * here, is required.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketRecordList

/**
 * 口令红包记录成功回调
 */
internal class KouLingRedPacketRecordsSuccessCallback(
    private val success: (PasswordRedPacketRecordList?) -> Unit
) {
    suspend operator fun invoke(list: PasswordRedPacketRecordList?) {
        success.invoke(list)
    }
}
