/*
 * Shared callback that does nothing, for any place requiring a () -> Unit.
 */
package cn.calravio.chatroom.activity

internal object ShowRechargeNoOp : () -> Unit {
    override fun invoke() = Unit
}
