/*
 * Handles pushed notifications from the server. It hands the title, type, description and extra to
 * the event observer through callback, then acknowledges the push to the server. Every other reply
 * type is declined.
 */
package com.solvimex.im.nimlib.processor.handler.reply

import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.nimlib.NimConfig
import com.solvimex.im.nimlib.NimPushNotifyMessage
import com.solvimex.im.nimlib.core.NimTcpClient
import com.solvimex.im.nimlib.core.protomsgs.reply.NimImplReplyMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimPushNotifyMsg
import com.solvimex.im.nimlib.core.protomsgs.send.NimPushNotifyAckMsg

class NimPushNotifyMsgHandler(private val mNimTcpClient: NimTcpClient) : NimIReplyMsgHandler {
    override fun execute(message: NimImplReplyMsg): Boolean {
        if (message is NimPushNotifyMsg) {
            LogUtils.i(
                "Nim-Message",
                "push message received : push id = " + message.mPushId + " ,request id = " + message.mRequestId
            )
            callback {
                NimConfig.eventObserver().onEventPushMessageReceive(
                    NimPushNotifyMessage(
                            message.mTitle,
                            message.mType,
                            message.mDesc,
                            message.mExtra))
            }
            // The ack carries only the push id. It is sent right after the callback block is
            // handed over and does not depend on what the observer does.
            mNimTcpClient.sendMessage(NimPushNotifyAckMsg(message.mPushId))
            return true
        }
        return false
    }
}
