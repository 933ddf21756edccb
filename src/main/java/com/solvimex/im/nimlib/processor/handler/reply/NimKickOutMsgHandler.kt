/*
 * Reacts to a kick-out notice by suspending automatic reconnection, setting the client status to
 * KICKOUT and logging out the passport service. It then reports the server's code and reason to
 * the observer through callback.
 */
package com.solvimex.im.nimlib.processor.handler.reply

import com.solvimex.im.framework.passport.PassportConnService
import com.solvimex.im.framework.passport.PassportManager
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.IMStatusCode
import com.solvimex.im.nimlib.NimConfig
import com.solvimex.im.nimlib.core.NimTcpClient
import com.solvimex.im.nimlib.core.protomsgs.reply.NimImplReplyMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimKickOutNotifyMsg

/** 用户异地登录(踢人) */
class NimKickOutMsgHandler(
    private val mNimTcpClient: NimTcpClient
) : NimIReplyMsgHandler {

    override fun execute(message: NimImplReplyMsg): Boolean {
        if (message is NimKickOutNotifyMsg) {
            // 不自动重连，收到kicked消息的设备将被迫登出
            mNimTcpClient.suspendAutoReconnectForTerminalAuth("kick_out")
            IMClientManager.instance.IMStatusCode = IMStatusCode.KICKOUT
            (PassportManager.getService(PassportConnService::class)).logout()
            // The callback may run later on the main thread, after the status and the logout have
            // already changed.
            callback {
                NimConfig.eventObserver()
                    .onEventForceLogout(message.mCode, message.mReason)
            }
            return true
        }
        return false
    }
}
