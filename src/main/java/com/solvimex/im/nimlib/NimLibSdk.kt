/*
 * Exposes the IM library's public entry points as one singleton that guards each call and hands it
 * to NimTcpClient. init must run first: it stores the NimConfig, which is what isConfigured
 * checks, and initializes the TCP client once. When no config is set, calls return, some after a
 * warning and some with a failure to a listener. connect, login, logout, sendMessage,
 * syncMessages, getNetQuality and checkUserOnline go through throwError when the client is
 * configured but not initialized, which throws outside release builds. Send and sync calls
 * register their listener with the matching dispatcher before the request is sent.
 */
package com.solvimex.im.nimlib

import android.app.Application
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.nimlib.core.NimTcpClient
import com.solvimex.im.nimlib.core.protomsgs.send.NimSyncMsgLocalMsg
import com.solvimex.im.nimlib.dispatcher.NimSendMsgDispatcher
import com.solvimex.im.nimlib.dispatcher.NimSyncMsgDispatcher
import com.solvimex.im.nimlib.dispatcher.listener.NimSendMsgListener
import com.solvimex.im.nimlib.dispatcher.listener.NimSyncMsgListener
import com.solvimex.im.nimlib.utils.NimRandomUtils
import com.tencent.mmkv.MMKV

object NimLibSdk {

    @Volatile
    private var appForegroundConnectionProbeEnabled = false

    @JvmStatic
    fun setAppForegroundConnectionProbe(active: Boolean) {
        // The flag is stored on every call, even when the client is not ready, and it is forwarded
        // at once only when both the config and the client exist.
        appForegroundConnectionProbeEnabled = active
        if (!isConfigured() || !NimTcpClient.isInitialized) {
            return
        }
        NimTcpClient.setAppForegroundConnectionProbe(active)
    }

    @JvmStatic
    fun acquireRealtimeConnectionProbe(ownerId: String, account: String) {
        if (!isConfigured()) {
            return
        }
        NimTcpClient.acquireRealtimeConnectionProbe(ownerId, account)
    }

    @JvmStatic
    fun releaseRealtimeConnectionProbe(ownerId: String) {
        if (!isConfigured()) {
            return
        }
        NimTcpClient.releaseRealtimeConnectionProbe(ownerId)
    }

    /**
     * When the SDK is not ready, this returns silently and throws nothing, even in non-release
     * builds.
     */
    @JvmStatic
    fun requestConnectionLivenessProbe(reason: String = "external") {
        if (!isConfigured()) {
            return
        }
        if (!NimTcpClient.isInitialized) {
            return
        }
        NimTcpClient.requestConnectionLivenessProbe(reason)
    }

    /**
     * Asks the TCP client to ensure the IM connection; returns false when the SDK
     * is not configured or the TCP client is not initialized.
     */
    @JvmStatic
    fun ensureConnection(
        reason: String = "external",
        restartAuthentication: Boolean = false
    ): Boolean {
        if (!isConfigured() || !NimTcpClient.isInitialized) {
            return false
        }
        return NimTcpClient.ensureConnection(reason, restartAuthentication)
    }

    /**
     * Asks the TCP client to recover a stuck IM connection; returns false when the SDK
     * is not configured or the TCP client is not initialized.
     */
    @JvmStatic
    fun recoverConnectionIfStuck(reason: String = "external"): Boolean {
        if (!isConfigured() || !NimTcpClient.isInitialized) {
            return false
        }
        return NimTcpClient.recoverConnectionIfStuck(reason)
    }

    /**
     * Before setup this reports false, so a caller cannot tell "not blocked" from "not initialized
     * yet".
     */
    @JvmStatic
    fun isTerminalAuthBlocked(account: String): Boolean {
        if (!isConfigured() || !NimTcpClient.isInitialized) {
            return false
        }
        return NimTcpClient.isTerminalAuthBlocked(account)
    }

    fun init(config: NimConfig) {
        // The config is replaced on every call, including repeated ones; a second init with a new
        // config updates NimConfig, logs the warning and returns without initializing the client
        // again.
        NimConfig.setConfig(config)
        //init TCP client
        if (NimTcpClient.isInitialized) {
            LogUtils.w("Nim-Service", "action init tcp client has init")
            return
        }
        LogUtils.i(
            "Nim-Sdk", "nim sdk init invoked version = " + NimConfig.appVersionName()
        )
        LogUtils.i(
            "Nim-Sdk",
            "nim sdk config = " + NimConfig.getConfig()
                .toString() + " package name " + config.context.packageName
        )
        NimTcpClient.init()
        // This runs after NimTcpClient.init, so the client exists when the cached flag is applied.
        NimTcpClient.setAppForegroundConnectionProbe(appForegroundConnectionProbeEnabled)
    }

    /**
     * init mmkv处理
     * mmkv use
     *
     * @param context
     */
    fun initMMVK(context: Application) {
        // Only sets up MMKV storage; it does not depend on init or on the config.
        MMKV.initialize(context)
    }

    fun connect() {
        if (!isConfigured()) {
            LogUtils.w("Nim-Sdk", "connect ignored: nim sdk config not initialized")
            return
        }

        if (!NimTcpClient.isInitialized) {
            // In non-release builds throwError throws here, so the return is reached only in
            // release builds.
            throwError("action connect tcp client not init")
            return
        }
        LogUtils.i("Nim-Sdk", "nim sdk connect invoked")
        NimTcpClient.connect(false)
    }

    fun getNetQuality(): NimOnEventObserver.NetQuality {
        if (!isConfigured()) {
            // NET_GOOD is the fallback whenever the SDK is not ready, so callers see a good
            // network before setup.
            return NimOnEventObserver.NetQuality.NET_GOOD
        }

        if (!NimTcpClient.isInitialized) {
            throwError("syncMessages fail tcp client not init")
            return NimOnEventObserver.NetQuality.NET_GOOD
        }
        LogUtils.i("Nim-Sdk", "nim sdk get net quality invoked")
        return NimTcpClient.netQualityManager.curNetQuality
    }

    fun login(uid: Long, token: String) {
        if (!isConfigured()) {
            LogUtils.w("Nim-Sdk", "login ignored: nim sdk config not initialized")
            return
        }

        //检查TCP长链接是否初始化
        if (!NimTcpClient.isInitialized) {
            throwError("action login tcp client not init")
            return
        }
        LogUtils.i(
            "Nim-Sdk",
            "nim sdk login invoked uid $uid tokenEmpty=${token.isEmpty()}"
        )
        NimTcpClient.login(uid, token)
    }

    fun logout() {
        if (!isConfigured()) {
            LogUtils.w("Nim-Sdk", "logout ignored: nim sdk config not initialized")
            return
        }

        //检查TCP长连接是否初始化
        if (!NimTcpClient.isInitialized) {
            throwError("tcp client not init")
            return
        }
        LogUtils.i("Nim-Sdk", "nim sdk logout invoked")
        NimTcpClient.logout()
    }

    /**
     * 关闭通道并重置登录状态
     */
    fun logoutAndReset() {
        if (!isConfigured()) {
            return
        }
        if (!NimTcpClient.isInitialized) {
            LogUtils.w("Nim-Sdk", "logoutAndReset: tcp client not init")
            return
        }
        LogUtils.i("Nim-Sdk", "nim sdk logoutAndReset invoked")
        // The channel is closed before the login state is reset; a missing client only gets a
        // warning, never throwError.
        NimTcpClient.closeChannel()
        NimTcpClient.resetLoginState()
    }

    fun onDestroy() {
        // Only the config is checked here; shutdown is called without testing whether the client
        // was initialized.
        if (!isConfigured()) {
            return
        }
        //释放TCP长链接相关资源
        NimTcpClient.shutdown()
    }

    fun sendMessage(message: NimMessage, listener: NimSendMsgListener? = null) {
        if (!isConfigured()) {
            LogUtils.w("Nim-Sdk", "sendMessage ignored: nim sdk config not initialized")
            // The listener is told about the failure with SEND_MSG_SDK_NO_INIT instead of
            // receiving an exception.
            listener?.onEventSendMsgFail(message, MessageLocalError.SEND_MSG_SDK_NO_INIT.code)
            return
        }

        if (!NimTcpClient.isInitialized) {
            // In non-release builds throwError throws, so the listener callback on the next line
            // runs only in release builds.
            throwError("action send message tcp client not init")
            listener?.onEventSendMsgFail(message, MessageLocalError.SEND_MSG_SDK_NO_INIT.code)
            return
        }
        LogUtils.i("Nim-Sdk", "sendMessage invoked")
        // The listener is stored under the message's sequence before the send is issued, so it is
        // already in place when NimEventObsDefault passes the outcome to NimSendMsgDispatcher.
        NimSendMsgDispatcher.addListener(message.sequence, listener)
        NimTcpClient.sendMessage(message)
    }

    fun syncMessages(listener: NimSyncMsgListener? = null) {
        if (!isConfigured()) {
            LogUtils.w("Nim-Sdk", "syncMessages ignored: nim sdk config not initialized")
            listener?.syncMessageFail(
                SyncMessageError.SYNC_MSG_INVALID_STATE.code,
                SyncMessageError.SYNC_MSG_INVALID_STATE.msg
            )
            return
        }

        if (!NimTcpClient.isInitialized) {
            throwError("syncMessages fail tcp client not init")
            // As in sendMessage, this listener call is reached only in release builds, because
            // throwError throws in the others.
            listener?.syncMessageFail(
                SyncMessageError.SYNC_MSG_INVALID_STATE.code,
                SyncMessageError.SYNC_MSG_INVALID_STATE.msg
            )
            return
        }

        // A missing chat handler gives a null last sequence and an empty account, and both cases
        // end in SYNC_MSG_LAST_SEQ_EMPTY.
        val chatMsgHandler = NimTcpClient.msgProcessor.chatMsgHandler
        val lastSeq = chatMsgHandler?.mLastSequence
        val account = chatMsgHandler?.currentAccount.orEmpty()
        if (lastSeq == null || account.isEmpty()) {
            listener?.syncMessageFail(
                SyncMessageError.SYNC_MSG_LAST_SEQ_EMPTY.code,
                SyncMessageError.SYNC_MSG_LAST_SEQ_EMPTY.msg
            )
            return
        }

        val requestId = NimRandomUtils.createRequestId()
        // When begin returns false no request is sent; the log calls this coalesced, and this
        // method makes no callback to the listener in that case.
        if (!NimSyncMsgDispatcher.begin(account, requestId, listener)) {
            LogUtils.i("Nim-Sdk", "syncMessages coalesced account=$account")
            return
        }
        LogUtils.i("Nim-Sdk", "syncMessages invoked account=$account lastSeq=$lastSeq")
        // The same requestId given to NimSyncMsgDispatcher.begin travels in the sync request,
        // together with the last known sequence and account.
        NimTcpClient.sendMessage(NimSyncMsgLocalMsg(lastSeq, account, requestId))
    }

    fun checkUserOnline(uidList: List<Long?>) {
        if (!isConfigured()) {
            LogUtils.w("Nim-Sdk", "checkUserOnline ignored: nim sdk config not initialized")
            return
        }

        if (!NimTcpClient.isInitialized) {
            throwError("action user online tcp client not init")
            return
        }

        LogUtils.i("Nim-Sdk", "checkUserOnline invoked")
        // Null uids are dropped before the call; a list that ends up empty is still passed on.
        NimTcpClient.checkUserOnline(uidList.filterNotNull())
    }

    /**
     * Always logs at error level, and throws IllegalArgumentException only when NimConfig is not
     * in release mode, so code after a call runs only in release builds.
     */
    private fun throwError(message: String) {
        Log.e("Nim-Service", message)
        if (!NimConfig.isRelease()) {
            throw IllegalArgumentException(message)
        }
    }

    /**
     * A config counts as set once init has stored one through NimConfig.setConfig.
     */
    private fun isConfigured(): Boolean = NimConfig.getConfig() != null
}
