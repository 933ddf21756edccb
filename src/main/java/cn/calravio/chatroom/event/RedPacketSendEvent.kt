/*
 * Event data class holding an optional RedPacketData payload, default null.
 */
package cn.calravio.chatroom.event

import cn.calravio.chatroom.entity.RedPacketData

data class RedPacketSendEvent(
    var redPacketData: RedPacketData? = null
)
