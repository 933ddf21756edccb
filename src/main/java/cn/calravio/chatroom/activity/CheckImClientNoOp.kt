/*
 * Does nothing when invoked; fills a no-argument callback slot with no action.
 */
package cn.calravio.chatroom.activity

object CheckImClientNoOp : () -> Unit {
    override fun invoke() {
    }
}
