/*
 * NimImplReplyMsg carrying a NimSyncMsgLocalMsg as syncMessage, with no custom toString.
 */
package com.solvimex.im.nimlib.core.protomsgs.reply

import com.solvimex.im.nimlib.core.protomsgs.send.NimSyncMsgLocalMsg

class NimTOutSyncLocalMsg(val syncMessage: NimSyncMsgLocalMsg): NimImplReplyMsg {
}
