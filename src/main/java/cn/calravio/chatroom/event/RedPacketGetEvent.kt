/*
 * Event carrying an optional RedPacketGet payload, null by default.
 */
package cn.calravio.chatroom.event

import cn.calravio.chatroom.entity.RedPacketGet

class RedPacketGetEvent(
    var redPacketGet: RedPacketGet? = null
)
