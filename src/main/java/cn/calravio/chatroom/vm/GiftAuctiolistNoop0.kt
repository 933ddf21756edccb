/*
 * Zero-argument callback that does nothing and returns Unit when invoked.
 */
package cn.calravio.chatroom.vm

private object GiftAuctiolistNoop0 : () -> Unit {
    override fun invoke() = Unit
}
