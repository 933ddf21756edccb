/*
 * Suspend wrapper that runs an optional start callback, or does nothing if it is null.
 */
package cn.calravio.chatroom.vm

/**
 * 口令红包配置开始回调
 */
internal class KouLingRedPacketConfigStartCallback(
    private val start: (() -> Unit)?
) {
    suspend operator fun invoke() {
        start?.invoke()
    }
}
