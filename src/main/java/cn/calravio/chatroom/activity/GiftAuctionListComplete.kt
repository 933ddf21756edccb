/*
 * Empty no-argument callback; calling it has no effect.
 */
package cn.calravio.chatroom.activity

internal object GiftAuctionListComplete : () -> Unit {
    override fun invoke() {}
}
