/*
 * Handles server push notifications: a NimPushNotifyMsg is logged, its title, type, description
 * and extra are repackaged as a NimPushNotifyMessage for the event observer, and an ack carrying
 * the push id goes back over the TCP client.
 */
package cn.ixtelix.uki.nimlib.processor.handler.reply

import cn.ixtelix.uki.nimlib.NimConfig
import cn.ixtelix.uki.nimlib.NimPushNotifyMessage
import cn.ixtelix.uki.nimlib.core.NimTcpClient
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimImplReplyMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimPushNotifyMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.send.NimPushNotifyAckMsg

import com.blankj.utilcode.util.LogUtils

/**
 * 收到通知消息后回复确认
 */
class NimPushNotifyMsgHandler(private val mNimTcpClient: NimTcpClient) :
    NimIReplyMsgHandler {

    override fun execute(message: NimImplReplyMsg): Boolean {
        if (message is NimPushNotifyMsg) {
            LogUtils.F("Nim-Message", "push message received : push id = ${message.mPushId} ,request id = ${message.mRequestId}")
            callback {
                NimConfig.eventObserver().onEventPushMessageReceive(
                    NimPushNotifyMessage(
                        message.mTitle,
                        message.mType,
                        message.mDesc,
                        message.mExtra
                    )
                )
            }
            // The ack is sent for every matching message and echoes only mPushId, not mRequestId.
            mNimTcpClient.sendMessage(NimPushNotifyAckMsg(message.mPushId))
            return true
        }
        // false means this handler did not consume the reply.
        return false
    }
}
