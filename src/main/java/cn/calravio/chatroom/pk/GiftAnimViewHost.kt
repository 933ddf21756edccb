/*
 * Optional hook taking a mutable list of gift beans; the default does nothing.
 */
package cn.calravio.chatroom.pk

import cn.calravio.chatroom.entity.LowGiftBean

interface GiftAnimViewHost {
    fun onAddGiftAnimView(giftAnimViewList: MutableList<LowGiftBean>) {}
}
