/*
 * Completes the key exchange. A key reply received while the crypto manager is uninitialised sets
 * up encryption with the server's key and iv, cancels the key timeout timer, marks the connection
 * as keyed and logs in again.
 */
package com.solvimex.im.nimlib.processor.handler.reply

import android.text.TextUtils
import android.util.Log

import com.solvimex.im.nimlib.NimOnEventObserver
import com.solvimex.im.nimlib.core.NimCryptManager
import com.solvimex.im.nimlib.core.NimTcpClient
import com.solvimex.im.nimlib.core.protomsgs.reply.NimImplReplyMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimKeyReplyMsg

/** 服务端秘钥回复 */
class NimKeyMsgHandler(
    private val mNimTcpClient: NimTcpClient
) : NimIReplyMsgHandler {

    override fun execute(message: NimImplReplyMsg): Boolean {
        // Once crypto is initialised, later key replies are not matched and fall through with
        // false.
        if (message is NimKeyReplyMsg && !NimCryptManager.isInited()) {
            if (!TextUtils.isEmpty(message.iv) && !TextUtils.isEmpty(message.key)) {
                NimCryptManager.init(message.key, message.iv)
                mNimTcpClient.msgTimeoutTimerManager.removeSecretKeyTimer()
                mNimTcpClient.connectionStatusChanged(NimOnEventObserver.ConnState.CONNECT_STATE_SUCCESS_WITH_KEY)
                mNimTcpClient.reLogin()
            } else {
                //重置socket 连接状态
                Log.w("Nim-Crypt", "get iv and key1 fail, retry get k1 after 1000ms")
                // If either value is empty, the connection is reset to idle instead, and the reply
                // still counts as handled.
                mNimTcpClient.connectionStatusChanged(NimOnEventObserver.ConnState.CONNECT_STATE_IDLE)
            }
            return true
        }
        return false
    }
}
