/*
 * A no-argument callback whose invoke does nothing when called.
 */
package cn.calravio.chatroom.activity

internal object CheckIMClientCallback : () -> Unit {
    override fun invoke() {
    }
}
