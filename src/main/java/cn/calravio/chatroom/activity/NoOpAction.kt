/*
 * A single shared no-argument callback whose invocation does nothing.
 */
package cn.calravio.chatroom.activity

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
