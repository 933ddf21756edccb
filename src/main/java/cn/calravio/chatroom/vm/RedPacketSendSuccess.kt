/*
 * Hands sent red packet data to the success callback first, then posts it to LiveData.
 */
package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.RedPacketData

private suspend fun redPacketSendSuccess(data: RedPacketData, success: (RedPacketData) -> Unit, redPacketSend: MutableLiveData<RedPacketData>) {
    success(data)
    redPacketSend.value=data
}
