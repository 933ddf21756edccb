/*
 * Handles the online-state reply: when the incoming reply is a NimOnlineReplyMsg, its online
 * statuses go to the event observer and the reply counts as consumed.
 */
package cn.ixtelix.uki.nimlib.processor.handler.reply

import cn.ixtelix.uki.nimlib.NimConfig
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimImplReplyMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimOnlineReplyMsg

class NimOnlineMsgHandler : NimIReplyMsgHandler {

    override fun execute(message: NimImplReplyMsg): Boolean {
        if (message is NimOnlineReplyMsg) {
            callback { NimConfig.eventObserver().onEventOnlineState(message.onlineStatuses) }
            return true
        }
        return false
    }
}
