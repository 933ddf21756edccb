/*
 * Runs the optional completion callback, if any, either directly or through a suspend operator
 * wrapper class.
 */
package cn.calravio.chatroom.vm

internal fun giftBrushComplete(complete: (() -> Unit)?) {
    complete?.invoke()

}

/**
 * 礼物上刷消息请求完成回调
 * @property complete (() -> Unit)? 请求完成回调函数
 */
internal class GiftBrushComplete(
    private val complete: (() -> Unit)?
) {
    suspend operator fun invoke() {
        complete?.invoke()
    }
}
