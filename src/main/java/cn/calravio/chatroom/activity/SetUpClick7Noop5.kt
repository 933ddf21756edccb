/*
 * Empty no-argument callback; calling it does nothing.
 */
package cn.calravio.chatroom.activity

internal object SetUpClick7Noop5 : () -> Unit {
    override fun invoke() {}
}
