/*
 * Singleton function object whose invoke has no effect when called.
 */
package cn.calravio.chatroom.activity

/**
 * checkIMClient 使用的空回调
 */
internal object DistributionOrdersRoomActivityV2CheckIMClientAction : () -> Unit {
    override fun invoke() {
    }
}
