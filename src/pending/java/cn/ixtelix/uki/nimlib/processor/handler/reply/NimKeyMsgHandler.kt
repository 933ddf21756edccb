/*
 * Completes the key exchange: the first valid key reply received before NimCryptManager is
 * initialised sets up encryption, cancels the secret-key timer, marks the connection keyed and
 * logs in again.
 */
package cn.ixtelix.uki.nimlib.processor.handler.reply

import android.text.TextUtils
import android.util.Log

import cn.ixtelix.uki.nimlib.NimOnEventObserver
import cn.ixtelix.uki.nimlib.core.NimCryptManager
import cn.ixtelix.uki.nimlib.core.NimTcpClient
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimImplReplyMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimKeyReplyMsg

class NimKeyMsgHandler(private val mNimTcpClient: NimTcpClient) : NimIReplyMsgHandler {
    override fun execute(message: NimImplReplyMsg): Boolean {
        val cryptManager = NimCryptManager
        // After initialisation, later key replies are not matched and return false.
        if (message is NimKeyReplyMsg && !cryptManager.isInited()) {
            // Both iv and key must be non-empty; if either is empty the state drops to idle, yet
            // the reply still counts as handled.
            if (!TextUtils.isEmpty(message.iv) && !TextUtils.isEmpty(message.key)) {
                cryptManager.init(message.key, message.iv)
                mNimTcpClient.msgTimeoutTimerManager.removeSecretKeyTimer()
                // Set before reLogin, so login runs with the connection already in the keyed state
                // that NimExceptionHandler.parseCode checks.
                mNimTcpClient.connectionStatusChanged(NimOnEventObserver.ConnState.CONNECT_STATE_SUCCESS_WITH_KEY)
                mNimTcpClient.reLogin()
            } else {
                Log.w("Nim-Crypt", "get iv and key1 fail, retry get k1 after 1000ms")
                mNimTcpClient.connectionStatusChanged(NimOnEventObserver.ConnState.CONNECT_STATE_IDLE)
            }
            return true
        }
        return false
    }
}
