/*
 * Consumes logout replies: it only logs the result code and claims the message, and any other
 * reply type is declined.
 */
package com.solvimex.im.nimlib.processor.handler.reply

import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.nimlib.core.protomsgs.reply.NimImplReplyMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimLogoutReplyMsg

internal class NimLogoutMsgHandler : NimIReplyMsgHandler {
    override fun execute(message: NimImplReplyMsg): Boolean {
        if (message is NimLogoutReplyMsg) {
            LogUtils.i("Nim-Logout", "logout result : " + message.code)
            return true
        }
        return false
    }
}
