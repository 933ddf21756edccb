/*
 * Empty callback; invoking it has no effect.
 */
package cn.calravio.chatroom.dialog

internal class NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
