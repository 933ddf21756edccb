package cn.calravio.chatroom.vm

/**
 * 礼物上刷消息请求开始回调
 * @property start (() -> Unit)? 请求开始回调函数
 */
internal class GiftBrushStart(
    private val start: (() -> Unit)?
) {
    /**
     * When no start callback was given, this does nothing.
     */
    suspend operator fun invoke() {
        start?.invoke()
    }
}
