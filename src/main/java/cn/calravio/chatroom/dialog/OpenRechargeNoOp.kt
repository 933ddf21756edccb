/*
 * No-argument callback that does nothing when it is invoked.
 */
package cn.calravio.chatroom.dialog

internal object OpenRechargeNoOp : () -> Unit {
    override fun invoke() = Unit
}
