/*
 * Handles the server's reply to a login (auth) request and also receives network speed results. A
 * reply counts only if the TCP client matches it to a pending auth request. Only then is the auth
 * timeout timer cancelled and the result code acted on. Code 0 stores the server random number,
 * logs the passport in, and then runs account activation, status, sync and event steps. Code 401
 * stops auto-reconnect and logs out. Any other code suspends the passport and logs in again.
 */
package com.solvimex.im.nimlib.processor.handler.reply

import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.framework.passport.PassportConnService
import com.solvimex.im.framework.passport.PassportManager
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.IMStatusCode
import com.solvimex.im.nim.core.IMCoreKitManager
import com.solvimex.im.nimlib.NimConfig
import com.solvimex.im.nimlib.NimLibSdk
import com.solvimex.im.nimlib.core.NimCryptManager
import com.solvimex.im.nimlib.core.NimTcpClient
import com.solvimex.im.nimlib.core.manager.NimNetSpeedManager
import com.solvimex.im.nimlib.core.protomsgs.reply.NimAuthReplyMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimImplReplyMsg

internal class NimLoginMsgHandler(private val mNimTcpClient: NimTcpClient) : NimIReplyMsgHandler, NimNetSpeedManager.OnNetSpeedListener {
    private fun processAuthentication(message: NimAuthReplyMsg) {
        // A null result means the request id and uid match no pending auth request. The uid used
        // from here on is the one the client expected, not the raw one in the reply.
        val expectedUid = mNimTcpClient.consumeExpectedAuthReply(message.mRequestId, message.mUid)
        if (expectedUid == null) {
            LogUtils.w(
                "Nim-Login",
                "ignore unexpected auth reply uid=${message.mUid} request=${message.mRequestId}"
            )
            return
        }
        // The timer is cancelled only after the reply is accepted, so a stray reply cannot cancel
        // the timeout of a real pending login.
        mNimTcpClient.msgTimeoutTimerManager.removeAuthTimer()
        if (message.mCode == 0) {
            LogUtils.i("Nim-Login", "login success uid " + expectedUid)
            NimCryptManager.setK2(message.mServerRandomNum)
            PassportManager.getService(PassportConnService::class).login()
            // The remaining success steps run in the lambda given to activateAccount. If
            // chatMsgHandler is null, none of them run: no status change, no sync and no success
            // event.
            mNimTcpClient.msgProcessor.chatMsgHandler?.activateAccount(expectedUid) {
                mNimTcpClient.nimCacheManager.activateAccount(expectedUid)
                    // The status is set before the sync and the dispatch, so both run with
                    // LOGIN_SUCCESS already in place.
                    IMClientManager.instance.IMStatusCode = IMStatusCode.LOGIN_SUCCESS
                    NimLibSdk.syncMessages()
                    IMCoreKitManager.instance.getIMEventDispatcher()?.dispatchLoginStatusChange(IMStatusCode.LOGIN_SUCCESS)
                    callback { NimConfig.eventObserver().onEventLoginSuccess(message.mUid) }
                    // The speed test runs only for the OVERSEAS server type. netSpeed below
                    // forwards each result to the event observer.
                    if (NimConfig.serverType() === NimConfig.ServerType.OVERSEAS) {
                        mNimTcpClient.netSpeedManager.checkNetSpeed(this)
                    }
            }
        } else {
            LogUtils.i("Nim-Login", "login fail code " + message.mCode + " msg : " + message.mMsg + " ")
            // 401 is treated as final: reconnects are suspended with the "auth_401" reason and the
            // status becomes PWD_ERROR. Any other failure code, for example 500, suspends the
            // passport and retries through reLogin.
            if (message.mCode == ERROR_CODE_SERVER_IN_VALID_TOKEN) {
                mNimTcpClient.suspendAutoReconnectForTerminalAuth("auth_401", expectedUid)
                IMClientManager.instance.IMStatusCode = IMStatusCode.PWD_ERROR
                PassportManager.getService(PassportConnService::class).logout()
            } else {
                PassportManager.getService(PassportConnService::class).suspend()
                mNimTcpClient.reLogin()
            }
            // The failure event fires on both failure paths, with the server's code and message.
            callback { NimConfig.eventObserver().onEventLoginFailed(message.mCode, message.mMsg) }
        }
    }

    /**
     * Returns true only for an auth reply. Any other message type returns false and is left
     * unhandled here.
     */
    override fun execute(message: NimImplReplyMsg): Boolean {
        if (message is NimAuthReplyMsg) {
            processAuthentication(message)
            return true
        }
        return false
    }

    override fun netSpeed(speed: Long) {
        NimConfig.eventObserver().onEventNetSpeedTest(speed)
    }

    companion object {
        private const val ERROR_CODE_SERVER_IN_VALID_TOKEN = 401
    }
}
