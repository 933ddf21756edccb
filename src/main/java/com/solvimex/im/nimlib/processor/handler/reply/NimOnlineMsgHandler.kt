/*
 * Forwards the online statuses carried by an online-state reply to the event observer through
 * callback, and declines every other reply type.
 */
package com.solvimex.im.nimlib.processor.handler.reply

import com.solvimex.im.nimlib.NimConfig
import com.solvimex.im.nimlib.core.protomsgs.reply.NimImplReplyMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimOnlineReplyMsg

class NimOnlineMsgHandler : NimIReplyMsgHandler {
    override fun execute(message: NimImplReplyMsg): Boolean {
        if (message is NimOnlineReplyMsg) {
            callback { NimConfig.eventObserver().onEventOnlineState(message.onlineStatuses) }
            return true
        }
        return false
    }
}
