/*
 * Singleton function taking no arguments that returns Unit and nothing else.
 */
package cn.calravio.chatroom.dialog

internal object OnViewCreatedNoOp5 : () -> Unit {
    override fun invoke() = Unit
}
