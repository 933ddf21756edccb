/*
 * Wraps an outgoing chat message as a reply item, without a frame receipt time.
 */
package com.solvimex.im.nimlib.core.protomsgs.reply

import com.solvimex.im.nimlib.core.protomsgs.send.NimChatSendMsg

internal class NimExceptionMsg(val mMsg: NimChatSendMsg) : NimImplReplyMsg {

    override fun toString(): String {
        return "NimTOutChatMsg(mMsg=$mMsg)"
    }
}
