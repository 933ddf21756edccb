/*
 * Handles a server kick-out notice by logging out the passport connection service and then
 * reporting the forced logout, with the server's code and reason, to the observer.
 */
package cn.ixtelix.uki.nimlib.processor.handler.reply

import cn.ixtelix.uki.framework.passport.PassportConnService
import cn.ixtelix.uki.framework.passport.PassportManager
import cn.ixtelix.uki.nimlib.NimConfig
import cn.ixtelix.uki.nimlib.core.NimTcpClient
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimImplReplyMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimKickOutNotifyMsg

class NimKickOutMsgHandler(
        private val mNimTcpClient: NimTcpClient
) : NimIReplyMsgHandler {

    override fun execute(message: NimImplReplyMsg): Boolean {
        if (message is NimKickOutNotifyMsg){
            // Logout runs at once on the handling thread, while the event may be posted to the
            // main thread and arrive later.
            PassportManager.getService(PassportConnService::class).logout()
            callback {
                NimConfig.eventObserver().onEventForceLogout(message.mCode, message.mReason)
            }
            return true
        }
        return false
    }
}
