/*
 * Callback for a guild game selection; calling it has no effect.
 */
package cn.calravio.chatroom.activity

internal object OnGuildGameSelectedNoop : () -> Unit {
    override fun invoke() {
    }
}
