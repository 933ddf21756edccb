/*
 * NimImplReplyMsg carrying the NimChatSendMsg it refers to, printed through toString.
 */
package com.solvimex.im.nimlib.core.protomsgs.reply

import com.solvimex.im.nimlib.core.protomsgs.send.NimChatSendMsg

class NimTOutChatMsg(val mMsg: NimChatSendMsg) : NimImplReplyMsg {
    override fun toString(): String {
        return "NimTOutChatMsg(mMsg=$mMsg)"
    }

}
