/*
 * A singleton () -> Unit callback that does nothing when invoked.
 */
package cn.calravio.chatroom.vm

internal object GiftBackpackEmpty : () -> Unit {
    override fun invoke() = Unit
}
