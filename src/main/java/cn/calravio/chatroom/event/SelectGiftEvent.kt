/*
 * Event data class carrying an optional source string and GiftBean list.
 */
package cn.calravio.chatroom.event

import cn.calravio.chatroom.entity.GiftBean

data class SelectGiftEvent(
    var src: String? = null, var list: List<GiftBean>? = null
)
