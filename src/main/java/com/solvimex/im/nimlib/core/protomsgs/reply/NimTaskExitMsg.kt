/*
 * NimImplReplyMsg holding a NimChatSendMsg; same shape as NimTOutChatMsg but a separate type.
 */
package com.solvimex.im.nimlib.core.protomsgs.reply

import com.solvimex.im.nimlib.core.protomsgs.send.NimChatSendMsg

class NimTaskExitMsg(val mMsg: NimChatSendMsg) : NimImplReplyMsg {
    override fun toString(): String {
        return "NimTaskExitMsg(mMsg=$mMsg)"
    }

}
