/*
 * Contract for handing room message lists to the app, which answers with a Boolean.
 */
package com.solvimex.im.nimlib

interface NimRoomDeliveryReceiver {

    /**
     * 接收直播间消息列表，交由使用层处理
     */
    fun acceptRoomMessages(messages: List<NimMessage>): Boolean
}
