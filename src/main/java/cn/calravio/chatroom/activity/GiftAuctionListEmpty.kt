/*
 * Empty no-argument callback; calling it has no effect.
 */
package cn.calravio.chatroom.activity

internal object GiftAuctionListEmpty : () -> Unit {
    override fun invoke() {}
}
