/*
 * Passes a possibly null PasswodGiftBean to an optional success callback; when the callback itself
 * is null, the call is skipped.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.PasswodGiftBean

/**
 * 口令红包配置成功回调
 */
internal class KouLingRedPacketConfigSuccessCallback(
    private val success: ((PasswodGiftBean?) -> Unit)?
) {
    suspend operator fun invoke(bean: PasswodGiftBean?) {
        success?.invoke(bean)
    }
}
