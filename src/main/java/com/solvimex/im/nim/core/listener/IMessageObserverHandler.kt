package com.solvimex.im.nim.core.listener

import com.solvimex.im.nim.IMChannelEnum
import com.solvimex.im.nim.message.IMKitBroadcastMessage
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.IMKitPushNotifyMessage
import com.solvimex.im.nim.message.utils.ConversationType

/**
 * 业务上层消息处理器接口
 */
interface IMessageObserverHandler {
    /**
     * 收到消息
     */
    fun onReceiveMessages(
        from: IMChannelEnum,
        account: String,
        imSessionId: String?,
        messageList: List<IMKitMessage>, //一批新消息
        fromType: ConversationType
    )

    /**
     * 收到广播消息
     */
    fun onReceiveBroadcastMessage(from: IMChannelEnum, broadcastMessage: IMKitBroadcastMessage)

    /**
     * 收到推送消息
     */
    fun onReceivePushNotifyMessage(from: IMChannelEnum, pushNotifyMessage: IMKitPushNotifyMessage)
}
