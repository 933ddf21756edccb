/*
 * Singleton no-op callback for places that require a confirm action.
 */
package cn.calravio.chatroom.activity

internal object CloseGuildGameConfirmAction : () -> Unit {
    override fun invoke() {}
}
