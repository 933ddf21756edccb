/*
 * Callback that passes onEnd the seat uid, the index and the gift duration. The uid or duration is
 * null when content, message or gift is null.
 */
package cn.calravio.chatroom.utils

import cn.calravio.chatroom.entity.GiftsMessage
import cn.calravio.chatroom.entity.MikeMultipleEntity

/**
 * 单个礼物动画结束时回调麦位 uid、索引和礼物时长
 */
internal class SingleGiftEndAction(
    private val onEnd: (String?, Int?, Long?) -> Unit,
    private val entity: MikeMultipleEntity,
    private val index: Int,
    private val reqSingleGiftMessage: GiftsMessage?
) : () -> Unit {
    override fun invoke() {
        onEnd.invoke(entity.content?.uid, index, reqSingleGiftMessage?.gift?.duration)
    }
}
