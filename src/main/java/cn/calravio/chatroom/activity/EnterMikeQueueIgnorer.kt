/*
 * Accepts any non-null value and discards it without side effects.
 */
package cn.calravio.chatroom.activity

object EnterMikeQueueIgnorer : (Any) -> Unit {
    override fun invoke(o: Any) {
    }
}
