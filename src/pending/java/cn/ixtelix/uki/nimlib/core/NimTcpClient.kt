/*
 * Keeps one process-wide TCP connection to the IM server and routes connect, login, logout, online
 * checks and outgoing messages through it. Each public entry point first asks whether this is the
 * main process. In other processes, init creates an IPC client that forwards NimMessage sends, and
 * the connection work is skipped. In the main process, connect builds a Netty Bootstrap, retries
 * on an IO coroutine until a channel is obtained, moves the shared mConnectState to SUCCESS_NO_KEY
 * and sends a key message; login needs SUCCESS_WITH_KEY and sends an auth message carrying an
 * encrypted k1. Outgoing NimBaseSendMsg objects are registered for timeouts, gated on login state,
 * optionally passed through a chat pre-task, stamped and written to mChannel, while state changes
 * are reported to the configured event observer.
 */
package cn.ixtelix.uki.nimlib.core

import android.annotation.SuppressLint
import android.text.TextUtils

import cn.ixtelix.uki.framework.passport.PassportConnService
import cn.ixtelix.uki.framework.passport.PassportInfoService
import cn.ixtelix.uki.framework.passport.PassportManager
import cn.ixtelix.uki.framework.ukibase.net.NetworkManager
import cn.ixtelix.uki.nimlib.AuthLocalError
import cn.ixtelix.uki.nimlib.NimConfig
import cn.ixtelix.uki.nimlib.NimMessage
import cn.ixtelix.uki.nimlib.NimOnEventObserver
import cn.ixtelix.uki.nimlib.NimPreTaskResult
import cn.ixtelix.uki.nimlib.core.handler.NimHeartbeatHandler
import cn.ixtelix.uki.nimlib.core.handler.NimTcpChannelInitHandler
import cn.ixtelix.uki.nimlib.core.handler.NimTcpReadHandler
import cn.ixtelix.uki.nimlib.core.manager.NimHttpDnsManager
import cn.ixtelix.uki.nimlib.core.manager.NimNetSpeedManager
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimTaskExitMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.send.NimAuthSendMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.send.NimBaseSendMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.send.NimChatSendMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.send.NimKeySendMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.send.NimLogoutSendMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.send.NimOnlineCheckMsg
import cn.ixtelix.uki.nimlib.data.NimCacheManager
import cn.ixtelix.uki.nimlib.ipc.NimIpcClient
import cn.ixtelix.uki.nimlib.processor.NimInnerMsgProcessor
import cn.ixtelix.uki.nimlib.utils.NimProcessHelper
import cn.ixtelix.uki.nimlib.utils.NimRandomUtils

import com.blankj.utilcode.util.LogUtils

import io.netty.bootstrap.Bootstrap
import io.netty.channel.Channel
import io.netty.channel.ChannelFuture
import io.netty.channel.ChannelFutureListener
import io.netty.channel.ChannelOption
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.nio.NioSocketChannel
import io.netty.handler.timeout.IdleStateHandler

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object NimTcpClient {

    //连接使用的 NIO 事件循环线程数
    private const val DEFAULT_NIO_THREAD_NUM = 4

    /**
     * Rebuilt by connect and set to null by closeChannel.
     */
    internal var mBootstrap: Bootstrap? = null
    /**
     * mChannelFuture and mChannel are assigned from the IO coroutine in connect, outside the
     * object's lock.
     */
    internal var mChannelFuture: ChannelFuture? = null
    internal var mChannel: Channel? = null
    /**
     * Written only in connectionStatusChanged, but read without a lock by several methods and
     * coroutines, hence volatile.
     */
    @Volatile
    private var mConnectState: NimOnEventObserver.ConnState =
        NimOnEventObserver.ConnState.CONNECT_STATE_IDLE

    fun getConnectState(): NimOnEventObserver.ConnState {
        return mConnectState
    }

    /**
     * These managers are built eagerly with the object, but their init calls happen only in init()
     * in the main process.
     */
    val msgTimeoutTimerManager: NimTimeoutManager = NimTimeoutManager(this)
    val msgDispatcher: NimMsgDispatcher = NimMsgDispatcher(this)
    val msgProcessor: NimInnerMsgProcessor = NimInnerMsgProcessor(this)
    val nimCacheManager: NimCacheManager = NimCacheManager(this)
    val netQualityManager: NimNetQualityManager = NimNetQualityManager()
    val netSpeedManager: NimNetSpeedManager = NimNetSpeedManager()
    /**
     * Receives connectSuccess or connectFail from each attempt in connect; it points at
     * netQualityManager unless reassigned.
     */
    internal var connResultListener: NimNetQualityManager = netQualityManager

    /**
     * Stays null unless http DNS is enabled when the object is first loaded; connect then uses the
     * configured host directly.
     */
    internal var httpDnsManager: NimHttpDnsManager? = null
    @SuppressLint("StaticFieldLeak")
    private var ipcClient: NimIpcClient? = null

    /**
     * Set in both init branches; in a non-main process it is set only when the IPC client is first
     * created.
     */
    @Volatile
    var isInitialized: Boolean = false
        private set

    init {
        // Config is read once, on first access to the object, so enabling http DNS later has no
        // effect here.
        if (NimConfig.httpDnsEnable()) {
            httpDnsManager = NimHttpDnsManager(this)
        }
    }

    /**
     * When main-thread callbacks are configured, the block runs later on Dispatchers.Main, so
     * observers may see an event after the caller has returned; otherwise it runs on the caller's
     * thread, which may be an IO coroutine thread.
     */
    private fun callback(block: () -> Unit) {
        if (NimConfig.isCallBackMainThread()) {
            CoroutineScope(Dispatchers.Main).launch {
                block.invoke()
            }
        } else {
            block.invoke()
        }
    }

    /**
     * Handlers are addressed by simple class name, so removal only happens if they were registered
     * under those names; exceptions are logged and swallowed so closeChannel keeps going.
     */
    private fun removeHandler(handlerName: String) {
        try {
            if (mChannel?.Q()?.get(handlerName) != null) {
                mChannel?.Q()?.remove(handlerName)
            }
        } catch (e: Exception) {
            LogUtils.c0("Nim-Channel", "remove handler exception ${e.localizedMessage}", e)
        }
    }

    /**
     * 检查好友的状态
     */
    @Synchronized
    fun checkUserOnline(uidList: MutableList<Long>) {
        // Online checks need a connection that has reached SUCCESS_WITH_KEY; any other state
        // returns silently after logging.
        if (mConnectState != NimOnEventObserver.ConnState.CONNECT_STATE_SUCCESS_WITH_KEY) {
            LogUtils.c0("Nim-Login", "check user online fail because connect state $mConnectState")
            return
        }
        if ((PassportManager.getService(PassportConnService::class) as PassportConnService).isLogout()) {
            LogUtils.c0("Nim-Login", "check user online fail , now is logout state")
            return
        }
        //发送在线检查消息
        sendMessage(NimOnlineCheckMsg(uidList))
    }

    @Synchronized
    fun closeChannel() {
        try {
            removeHandler(NimHeartbeatHandler::class.java.simpleName)
            removeHandler(NimTcpReadHandler::class.java.simpleName)
            removeHandler(IdleStateHandler::class.java.simpleName)
            if (mChannelFuture != null) {
                mChannelFuture?.cancel(true)
            }
            mChannelFuture = null
            if (mBootstrap != null) {
                if (mBootstrap?.q()?.c() != null) {
                    mBootstrap?.q()?.c()?.p2()
                }
            }
            mBootstrap = null
            if (null != mChannel) {
                mChannel?.close()
            }
            mChannel = null
        } catch (e: Exception) {
            LogUtils.c0("Nim-Channel", "channel close exception ${e.message}", e)
        }
    }

    @Synchronized
    fun connect(isRetry: Boolean) {
        val isNotMainProcess = NimProcessHelper.isNotMainProcess()
        if (isNotMainProcess) {
            LogUtils.F(
                "Nim-Connect",
                "connect operation is not host process, so ignore it, [process name ${NimProcessHelper.getProcessNameCompatible()}]"
            )
            return
        }
        LogUtils.F("Nim-Connect", "trigger connect isRetry $isRetry")
        if (mConnectState == NimOnEventObserver.ConnState.CONNECT_STATE_CONNECTING || mConnectState == NimOnEventObserver.ConnState.CONNECT_STATE_SUCCESS_WITH_KEY) {
            LogUtils.F("Nim-Connect", "connect fail now connect state is $mConnectState")
            return
        }
        closeChannel()
        // State becomes CONNECTING before the coroutine starts, and connectionStatusChanged
        // refuses IDLE while in this state, so an IDLE report cannot cancel the attempt.
        connectionStatusChanged(connectionStatus = NimOnEventObserver.ConnState.CONNECT_STATE_CONNECTING)
        mBootstrap = Bootstrap()
            .w(NioEventLoopGroup(DEFAULT_NIO_THREAD_NUM))
            ?.l(NioSocketChannel::class.java)
        mBootstrap?.apply {
            H(ChannelOption.s, true)
            H(ChannelOption.E, true)
            H(ChannelOption.i, NimConfig.timeoutConnect())
            y(NimTcpChannelInitHandler(this@NimTcpClient))
        }
        // A logged-in passport session is suspended before reconnecting; login() later refuses to
        // run while isLogin() is true.
        if (PassportManager.getService(PassportConnService::class).isLogin()) {
            (PassportManager.getService(PassportConnService::class)).suspend()
        }

        // Reset runs before the coroutine starts, so it always precedes the NimKeySendMsg sent for
        // the new channel.
        NimCryptManager.reset()
        //网络不可用或连接失败时，间隔一段时间后重试
        CoroutineScope(Dispatchers.IO).launch {
            // The loop ends only on success; while the network is down, or after any failure, it
            // waits reConnectInterval and tries again with no retry limit.
            while (true) {
                if (NetworkManager.isConnected()) {
                    try {
                        val _host = httpDnsManager?.getHttpDnsIp(NimConfig.serverHost())
                        // Falls back to the configured host when there is no http DNS manager or
                        // it yields null.
                        val host = _host ?: NimConfig.serverHost()
                        LogUtils.F(
                            "Nim-Connect",
                            "connect origin host ${NimConfig.serverHost()}, real ip (http dns) : $host"
                        )
                        mChannelFuture = mBootstrap?.a0(host, NimConfig.serverPort())?.e()
                        mChannel = mChannelFuture?.m()
                        mChannel?.x1()?.h(ChannelFutureListener { future ->
                            if (future.m() != null) {
                                future.m().z2().p2()
                            }
                        })
                        // Success only reaches SUCCESS_NO_KEY here; SUCCESS_WITH_KEY, which login
                        // and checkUserOnline need, is set through connectionStatusChanged by
                        // other code after the key exchange.
                        connResultListener.connectSuccess()
                        connectionStatusChanged(
                            connectionStatus = NimOnEventObserver.ConnState.CONNECT_STATE_SUCCESS_NO_KEY
                        )
                        // Goes through sendMessage(NimBaseSendMsg), so the message's own timeout
                        // and login-state flags apply.
                        sendMessage(NimKeySendMsg())
                        return@launch
                    } catch (e: Exception) {
                        // Any exception counts as a failed attempt and is reported to
                        // connResultListener before the delay.
                        connResultListener.connectFail()
                        LogUtils.c0("Nim-Channel", "connect error ${e.localizedMessage}")
                    }
                }
                delay(NimConfig.reConnectInterval())
            }
        }
    }

    fun connectionStatusChanged(connectionStatus: NimOnEventObserver.ConnState) {
        // Every other transition is accepted, including a repeat of the current state, and each
        // accepted call notifies the observer.
        if (connectionStatus == NimOnEventObserver.ConnState.CONNECT_STATE_IDLE
            && mConnectState == NimOnEventObserver.ConnState.CONNECT_STATE_CONNECTING
        ) {
            LogUtils.c0(
                "Nim-Connect",
                "illegal state change connectionStatus $connectionStatus mConnectState $mConnectState"
            )
            return
        }
        mConnectState = connectionStatus

        LogUtils.F("Nim-Connect", "connection state changed $connectionStatus")
        callback {
            NimConfig.eventObserver().onEventConnectionStateChange(connectionStatus)
        }
    }

    fun getChannelId(): String {
        // When there is no channel this returns the text "null", because toString on a null
        // receiver yields that string.
        return mChannel?.id().toString()
    }

    @Synchronized
    fun init() {
        val isNotMainProcess = NimProcessHelper.isNotMainProcess()
        if (isNotMainProcess) {
            LogUtils.F(
                "Nim-Sdk",
                "init operation is not host process, so ignore it, [process name ${NimProcessHelper.getProcessNameCompatible()}]"
            )
            // A repeated init in a non-main process keeps the existing client.
            if (ipcClient == null) {
                ipcClient = NimIpcClient(NimConfig.context().applicationContext)
                isInitialized = true
            }
            return
        }

        if (isInitialized) {
            return
        }
        LogUtils.F("Nim-Sdk", "http dns aid ${NimConfig.httpDnsAid()}")
        msgTimeoutTimerManager.init()
        nimCacheManager.init()
        msgProcessor.init()
        msgDispatcher.init()
        netQualityManager.init()
        httpDnsManager?.init()
        isInitialized = true
    }

    @Synchronized
    fun login(
        uid: Long,
        token: String,
        isRetry: Boolean? = false
    ) {
        val isNotMainProcess = NimProcessHelper.isNotMainProcess()
        if (isNotMainProcess) {
            LogUtils.F(
                "Nim-Connect",
                "login operation is not host process, so ignore it, [process name ${NimProcessHelper.getProcessNameCompatible()}]"
            )
            return
        }
        LogUtils.F("Nim-Login", "trigger login isRetry $isRetry")
        // A uid of 0 or an empty token fails at once, before the connection state is looked at.
        if (uid == 0L || TextUtils.isEmpty(token)) {
            LogUtils.c0("Nim-Login", "login trigger fail uid or token invalid")
            callback {
                NimConfig.eventObserver().onEventLoginFailed(
                    AuthLocalError.AUTH_FAIL_UID_TOKEN_INVALID.getCode(),
                    AuthLocalError.AUTH_FAIL_UID_TOKEN_INVALID.getMsg()
                )
            }
            return
        }
        if (mConnectState != NimOnEventObserver.ConnState.CONNECT_STATE_SUCCESS_WITH_KEY) {
            LogUtils.c0("Nim-Login", "login trigger fail because connect state $mConnectState")
            callback {
                NimConfig.eventObserver().onEventLoginFailed(
                    AuthLocalError.AUTH_FAIL_IS_NOT_CONNECT.getCode(),
                    AuthLocalError.AUTH_FAIL_IS_NOT_CONNECT.getMsg()
                )
            }
            return
        }
        if (PassportManager.getService(PassportConnService::class).isLogin()) {
            LogUtils.c0("Nim-Login", "login trigger fail , now is login state")
            callback {
                NimConfig.eventObserver()
                    .onEventLoginFailed(
                        AuthLocalError.AUTH_FAIL_IS_LOGIN.getCode(),
                        AuthLocalError.AUTH_FAIL_IS_LOGIN.getMsg()
                    )
            }
            return
        }
        if (PassportManager.getService(PassportConnService::class).isLonging()) {
            LogUtils.c0("Nim-Login", "login trigger fail , now is loginIng state")
            callback {
                NimConfig.eventObserver().onEventLoginFailed(
                    AuthLocalError.AUTH_FAIL_IS_LOGIN_ING.getCode(),
                    AuthLocalError.AUTH_FAIL_IS_LOGIN_ING.getMsg()
                )
            }
            return
        }
        // The in-progress mark is set while still holding the lock, so a second login call hits
        // the isLonging check even before the auth message is sent.
        PassportManager.getService(PassportConnService::class).loginIng()

        // An Unconfined coroutine starts on the calling thread and stays there until its first
        // suspension point.
        CoroutineScope(Dispatchers.Unconfined).launch {
            //登陆
            val k1 = try {
                NimCryptManager.getEncryptK1()
            } catch (e: Exception) {
                // No auth is sent without an encrypted k1; the login-in-progress state is released
                // so a later login can run.
                LogUtils.c0("Nim-Login", "login trigger fail because k1 encrypt fail", e)
                PassportManager.getService(PassportConnService::class).suspend()
                return@launch
            }
            val uuid = NimUuidHelper.getUuid()
            LogUtils.F("Nim-Login", "device id $uuid")
            val authMsg = NimAuthSendMsg(uid, token, uuid, k1)
            // The auth message is sent through sendMessage(NimBaseSendMsg); this method does not
            // clear the in-progress mark after a successful send.
            NimTcpClient.sendMessage(authMsg)
        }
    }

    @Synchronized
    fun logout() {
        val isNotMainProcess = NimProcessHelper.isNotMainProcess()
        if (isNotMainProcess) {
            LogUtils.F(
                "Nim-Connect",
                "logout operation is not host process, so ignore it, [process name ${NimProcessHelper.getProcessNameCompatible()}]"
            )
            ipcClient?.unbindService()
            return
        }
        LogUtils.F("Nim-Logout", "logout trigger")
        sendMessage(NimLogoutSendMsg())
    }

    @Synchronized
    fun reLogin() {
        val isNotMainProcess = NimProcessHelper.isNotMainProcess()
        if (isNotMainProcess) {
            LogUtils.F(
                "Nim-Connect",
                "reLogin operation is not host process, so ignore it, [process name ${NimProcessHelper.getProcessNameCompatible()}]"
            )
            return
        }
        val isLogoutConn = PassportManager.getService(PassportConnService::class).isLogout()
        val passportInfoService = (PassportManager.getService(PassportInfoService::class))
        val isExistPassport = passportInfoService.isExistPassport()
        LogUtils.F("Nim-Login", "retry login trigger isLogoutConn $isLogoutConn isExistUserInfo $isExistPassport")
        if (isExistPassport) {
            login(passportInfoService.getUid(), passportInfoService.getToken(), true)
        }
    }

    /**
     * Non-main processes forward through IPC, which does nothing if no client was created; the
     * main process hands the message to msgProcessor rather than writing to the channel here.
     */
    fun sendMessage(message: NimMessage) {
        val isNotMainProcess = NimProcessHelper.isNotMainProcess()
        if (isNotMainProcess) {
            LogUtils.F(
                "Nim-Connect",
                "sendMessage message by ipc proxy : $message"
            )
            ipcClient?.sendMessage(message)
            return
        }
        msgProcessor.sendMessage(message)
    }

    fun sendMessage(message: NimBaseSendMsg) {
        // Uses the message's own isJoinTimeoutManager flag as the timeout decision.
        sendMessage(message, message.isJoinTimeoutManager)
    }

    /**
     * 发送消息
     */
    @Synchronized
    fun sendMessage(message: NimBaseSendMsg, isAddToTimeOutManager: Boolean) {
        // In a non-main process this overload returns without sending or queuing anything.
        val isNotMainProcess = NimProcessHelper.isNotMainProcess()
        if (isNotMainProcess) {
            LogUtils.F(
                "Nim-Connect",
                "sendMessage operation is not host process, carry to ipc service to send it"
            )
            return
        }

        //保证消息的可靠性，加入超时管理器中
        if (isAddToTimeOutManager) {
            // Registration happens before the login check, so a message refused below for lack of
            // login is still tracked by the timeout manager.
            msgTimeoutTimerManager.add(message)
        }
        //在线状态下的消息发送
        if ((PassportManager.getService(PassportConnService::class)).isNotLogin() && message.isNeedLoginState) {
            LogUtils.c0("Nim-Message", "send message fail , now is not login state")
            return
        }
        try {
            // The launch body runs later on an IO thread, so its exceptions reach this handler
            // rather than the outer catch. The handler puts a RUNNING pre-task back to READY so a
            // later send can retry it.
            CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e ->
                if (message is NimChatSendMsg && message.getPreTaskState() == NimChatSendMsg.PreTaskState.RUNNING) {
                    message.setPreTaskState(NimChatSendMsg.PreTaskState.READY)
                }
                LogUtils.c0(
                    "Nim-Message",
                    "send message fail，reason: ${e.message}\tmessage=${message} channel id ${mChannel?.id()}",
                    e
                )
            }) {
                if (message is NimChatSendMsg && message.getPreTask() != null) {
                    LogUtils.F(
                        "Nim-Message",
                        "send message ready state ${message.getPreTaskState()} msg seq ${message.getSequence()}"
                    )
                    // The check-and-set is done under the message's lock so only one concurrent
                    // send runs the pre-task. Example: two sends of the same message; the first
                    // turns READY into RUNNING, and the second sees RUNNING and returns at the
                    // branch below.
                    val isReady = synchronized(message) {
                        val ready = message.getPreTaskState() == NimChatSendMsg.PreTaskState.READY
                        if (ready) {
                            message.setPreTaskState(NimChatSendMsg.PreTaskState.RUNNING)
                        }
                        ready
                    }
                    if (isReady) {
                        LogUtils.F("Nim-Message", "send message with pre task")
                        val preResult = message.getPreTask()?.invoke()
                        // COMPLETE swaps in the pre-task content and goes on to send. EXIT
                        // dispatches a NimTaskExitMsg without sending, leaving the state RUNNING.
                        // CONTINUE goes back to READY without sending. A null result sends with
                        // the state still RUNNING.
                        when (preResult?.getState()) {
                            NimPreTaskResult.TaskState.STATE_COMPLETE -> {
                                LogUtils.F("Nim-Message", "send message pre task completed")
                                message.setPreTaskState(NimChatSendMsg.PreTaskState.COMPLETE)
                                //不在主线程，可以pre中进行网络请求
                                message.setMContent(preResult.getContent())
                            }
                            NimPreTaskResult.TaskState.STATE_EXIT -> {
                                msgDispatcher.receivedMsg(
                                    NimTaskExitMsg(
                                        message
                                    )
                                )
                                return@launch
                            }
                            NimPreTaskResult.TaskState.STATE_CONTINUE -> {
                                LogUtils.F("Nim-Message", "send message pre task invoke false, so return")
                                message.setPreTaskState(NimChatSendMsg.PreTaskState.READY)
                                return@launch
                            }
                            else -> {}
                        }
                    } else if (message.getPreTaskState() == NimChatSendMsg.PreTaskState.RUNNING) {
                        return@launch
                    }
                }
                // A new request id and timestamp are set on every send, so a resend of the same
                // object carries fresh values.
                message.setRequestId(NimRandomUtils.createRequestId())
                message.setTime(System.currentTimeMillis())
                LogUtils.F(
                    "Nim-Message",
                    "send message $message channel id ${mChannel?.id()}"
                )
                // With no channel the message is not written, and any timeout-manager entry added
                // above remains.
                if (null != mChannel) {
                    // Bytes are generated at send time, after the pre-task may have replaced the
                    // content.
                    mChannel?.I(message.generateBytes())
                }
            }
        } catch (e: Exception) {
            LogUtils.c0(
                "Nim-Message",
                "send message fail，reason: ${e.message}\tmessage=${message} channel id ${mChannel?.id()}",
                e
            )
        }
    }
}
