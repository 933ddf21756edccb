/*
 * Handles the server's authentication reply. On code 0 it records success, stores the server
 * random number as NimCryptManager.k2, marks the passport service logged in, requests an
 * offline-message sync, and notifies the observer; overseas servers also start a speed test that
 * reports back to this handler. Any other code suspends the passport service, retries login unless
 * the code is 401, and reports the failure.
 */
package cn.ixtelix.uki.nimlib.processor.handler.reply

import cn.ixtelix.uki.framework.passport.PassportConnService
import cn.ixtelix.uki.framework.passport.PassportManager
import cn.ixtelix.uki.nim.IMClient
import cn.ixtelix.uki.nim.IMStatusCode
import cn.ixtelix.uki.nimlib.NimConfig
import cn.ixtelix.uki.nimlib.core.NimCryptManager
import cn.ixtelix.uki.nimlib.core.NimTcpClient
import cn.ixtelix.uki.nimlib.core.manager.NimNetSpeedManager
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimAuthReplyMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimImplReplyMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.send.NimSyncMsgSendMsg

import com.blankj.utilcode.util.LogUtils

class NimLoginMsgHandler(
        private val mNimTcpClient: NimTcpClient
) : NimIReplyMsgHandler, NimNetSpeedManager.OnNetSpeedListener {

    companion object {
        /**
         * Sequence value sent with the offline-message sync request right after a successful
         * login.
         */
        private const val SYNC_OFFLINE_MSG_SEQ = 0
        /**
         * The only failure code that skips reLogin: 401 suspends and reports, while 500 suspends,
         * retries and reports.
         */
        private const val ERROR_CODE_SERVER_IN_VALID_TOKEN = 401
    }

    override fun execute(message: NimImplReplyMsg): Boolean {
        if (message is NimAuthReplyMsg) {
            // Cleared before the code check, so failed replies also stop the auth timer.
            mNimTcpClient.msgTimeoutTimerManager.removeAuthTimer()
            if (message.mCode == 0) {
                LogUtils.F("Nim-Login", "login success uid ${message.mUid}")
                IMClient.setIMStatusCode(IMStatusCode.LOGIN_SUCCESS)
                NimCryptManager.k2 = message.mServerRandomNum
                PassportManager.getService(PassportConnService::class).login()
                mNimTcpClient.sendMessage(NimSyncMsgSendMsg(SYNC_OFFLINE_MSG_SEQ.toLong()))
                callback { NimConfig.eventObserver().onEventLoginSuccess(message.mUid) }
                if (NimConfig.serverType() == NimConfig.ServerType.OVERSEAS) {
                    mNimTcpClient.netSpeedManager.checkNetSpeed(this)
                }
            } else {
                LogUtils.F("Nim-Login", "login fail code ${message.mCode} msg : ${message.mMsg}")
                PassportManager.getService(PassportConnService::class).suspend()
                if (message.mCode != ERROR_CODE_SERVER_IN_VALID_TOKEN){
                    mNimTcpClient.reLogin()
                }
                callback { NimConfig.eventObserver().onEventLoginFailed(message.mCode, message.mMsg) }
            }
            return true
        }
        return false
    }

    /**
     * Receives the speed result of the overseas test started in execute; it calls the observer
     * directly, not through callback, so it runs on whatever thread delivers the result.
     */
    override fun netSpeed(speed: Long) {
        NimConfig.eventObserver().onEventNetSpeedTest(speed)
    }
}
