/*
 * Gift callback that ignores every GiftEntity passed to it.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftEntity

private object GiftAuctiolistIgnoreGift : (GiftEntity) -> Unit {
    override fun invoke(gift: GiftEntity) = Unit
}
