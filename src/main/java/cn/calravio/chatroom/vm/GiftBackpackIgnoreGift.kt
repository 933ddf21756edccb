/*
 * Gift callback that accepts a GiftEntity and does nothing with it.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftEntity

private object GiftBackpackIgnoreGift : (GiftEntity) -> Unit {
    override fun invoke(gift: GiftEntity) = Unit
}
