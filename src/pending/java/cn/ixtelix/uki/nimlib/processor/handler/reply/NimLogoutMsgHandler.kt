/*
 * Handles the server's logout reply by logging its result code and consuming it; no other state
 * changes.
 */
package cn.ixtelix.uki.nimlib.processor.handler.reply

import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimImplReplyMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimLogoutReplyMsg

import com.blankj.utilcode.util.LogUtils

class NimLogoutMsgHandler : NimIReplyMsgHandler {
    override fun execute(message: NimImplReplyMsg): Boolean {
        if (message is NimLogoutReplyMsg) {
            LogUtils.F("Nim-Logout", "logout result : ${message.code}")
            return true
        }
        return false
    }
}
