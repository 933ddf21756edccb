/*
 * Zero-argument callback that does nothing and returns Unit, the same as GiftAuctiolistNoop0.
 */
package cn.calravio.chatroom.vm

private object GiftAuctiolistNoop1 : () -> Unit {
    override fun invoke() = Unit
}
