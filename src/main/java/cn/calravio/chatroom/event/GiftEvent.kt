package cn.calravio.chatroom.event

import cn.calravio.chatroom.entity.GiftBean

/**
 * @param tabTab 跳到某一个礼物tab
 */
data class GiftEvent(var giftBean: GiftBean? = null, var tabTab: Int? = null, var isSwitchTab:Boolean = false)
