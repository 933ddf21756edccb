/*
 * Suspend wrapper around an optional callback; invoking it does nothing when the callback is null.
 */
package cn.calravio.chatroom.vm

/**
 * 口令红包配置完成回调
 */
internal class KouLingRedPacketConfigCompleteCallback(
    private val complete: (() -> Unit)?
) {
    suspend operator fun invoke() {
        complete?.invoke()
    }
}
