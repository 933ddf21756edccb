/*
 * Accepts a RetData response and does nothing with it, acting as an empty handler.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.RetData

internal object AuctionRoomActivityOnMicOff2 : (RetData) -> Unit {
    override fun invoke(response: RetData) {}
}
