/*
 * Singleton callback that accepts any non-null value and does nothing with it.
 */
package cn.calravio.chatroom.activity

object EnterMikeQueueAnyNoop : (Any) -> Unit {
    override fun invoke(p1: Any) {
    }
}
