/*
 * Takes the giftL list out of a PasswodGiftBean and hands it to an optional success callback.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftBean
import cn.calravio.chatroom.entity.PasswodGiftBean

/**
 * 口令红包礼物配置成功回调
 */
internal class KouLingRedPacketGiftConfigSuccessCallback(
    private val success: ((List<GiftBean>?) -> Unit)?
) {
    suspend operator fun invoke(bean: PasswodGiftBean?) {
        // A null bean still reaches the callback, as a null list.
        success?.invoke(bean?.giftL)
    }
}
