/*
 * Connects the native IM SDK's event callbacks to this app's IM core. `init` configures and
 * connects the SDK, and `login` and `logout` reset the first-login flag and the distribution order
 * gate. Connection, login, kick and timeout callbacks update `imContext.status` and publish the
 * change through the event dispatcher. Incoming messages are checked against the current account
 * and status, then wrapped in `ReceiveMessagesTask` and run inline, on the receiver thread, or
 * through the bounded room receiver. Outgoing messages are mapped to SDK chat and message types
 * before sending. After the initial sync, a coroutine job waits for persistence and then posts
 * `InitialMessageSyncEvent`; the fields describing that job are shared under
 * `initialPersistenceLock`.
 */
package com.solvimex.im.nim.core.imlib

import kotlin.jvm.internal.Ref
import com.solvimex.im.nim.utils.scheduleMainThread
import com.solvimex.im.nimlib.SyncMessageError
import android.os.Looper
import android.os.SystemClock
import androidx.collection.LruCache
import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.framework.imbase.net.NetworkManager
import com.solvimex.im.nim.IMAccountDataDiagnostics
import com.solvimex.im.nim.IMChannelEnum
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.IMStatusCode
import com.solvimex.im.nim.core.IMContext
import com.solvimex.im.nim.core.IMCoreKitManager
import com.solvimex.im.nim.core.config.IMOptions
import com.solvimex.im.nim.core.config.LoginInfo
import com.solvimex.im.nim.core.conversation.initialDistributionOrderGate
import com.solvimex.im.nim.core.listener.IMessageObserverHandler
import com.solvimex.im.nim.data.IMDataManager
import com.solvimex.im.nim.entity.InitialMessageSyncEvent
import com.solvimex.im.nim.listener.RequestCallback
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMKitAudioMessage
import com.solvimex.im.nim.message.IMKitClickTipsMessage
import com.solvimex.im.nim.message.IMKitDialMessage
import com.solvimex.im.nim.message.IMKitEnteerRoomInvitedMessage
import com.solvimex.im.nim.message.IMKitGiftMessage
import com.solvimex.im.nim.message.IMKitImageMessage
import com.solvimex.im.nim.message.IMKitLogMessage
import com.solvimex.im.nim.message.IMKitMediaMessage
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.IMKitRechargeInvitationMessage
import com.solvimex.im.nim.message.IMKitRoomEmotionMessage
import com.solvimex.im.nim.message.IMKitTextDanMuMessage
import com.solvimex.im.nim.message.IMKitTextMessage
import com.solvimex.im.nim.message.IMKitTextOrderSayHelloMessage
import com.solvimex.im.nim.message.IMKitTextRoomShareMessage
import com.solvimex.im.nim.message.IMKitTextRoomWelcomeMessage
import com.solvimex.im.nim.message.IMKitTextSayHelloMessage
import com.solvimex.im.nim.message.IMKitViolationMessage
import com.solvimex.im.nim.message.utils.ConversationType
import com.solvimex.im.nim.quality.g.MonitorLoginByOneclickTransaction
import com.solvimex.im.nim.quality.g.MonitorLoginByPasswordTransaction
import com.solvimex.im.nim.quality.g.MonitorLoginByQQTransaction
import com.solvimex.im.nim.quality.g.MonitorLoginByVerifyCodeTransaction
import com.solvimex.im.nim.quality.g.MonitorLoginByWechatTransaction
import com.solvimex.im.nim.quality.g.MonitorLoginTokenExistTransaction
import com.solvimex.im.nim.report.IMReportUtil
import com.solvimex.im.nim.utils.BoundedRoomReceiver
import com.solvimex.im.nim.utils.isTransient
import com.solvimex.im.nim.utils.packingMsgJson
import com.solvimex.im.nim.utils.realTimestamp
import com.solvimex.im.nim.utils.scheduleReceiverMsgThread
import com.solvimex.im.nimlib.AuthLocalError
import com.solvimex.im.nimlib.NimBcMessage
import com.solvimex.im.nimlib.NimConfig
import com.solvimex.im.nimlib.NimLibSdk
import com.solvimex.im.nimlib.NimMessage
import com.solvimex.im.nimlib.NimOnEventObserver
import com.solvimex.im.nimlib.NimOnEventObserver.ConnState
import com.solvimex.im.nimlib.NimOnEventObserver.NetQuality
import com.solvimex.im.nimlib.NimOnlineStatus
import com.solvimex.im.nimlib.NimPushNotifyMessage
import com.solvimex.im.nimlib.NimRoomDeliveryReceiver
import com.solvimex.im.nimlib.core.ChatType
import com.solvimex.im.nimlib.core.MsgType
import com.solvimex.im.nimlib.utils.postCatchedException
import kotlin.NotImplementedError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

internal class NimlibImpl(internal val imContext: IMContext) : NimOnEventObserver, NimRoomDeliveryReceiver {
    companion object {
        const val TAG = "NimlibImpl"
        private const val ROOM_RECEIVER_QUEUE_SLOW_MS = 500L
    }

    // 注册一个 IMessageObserverHandler ，后续用于收到消息之后，通知 该handler
    internal var observerHandler: IMessageObserverHandler? = null
    /**
     * Bounded queue for room-message blocks submitted by `scheduleIncomingMessages`; `logout`
     * clears it before the SDK logout.
     */
    private val roomReceiver = BoundedRoomReceiver()
    /**
     * Set true by `login`, false by `logout` and by the first accepted login success, so the
     * quality report and pending-message resend in `onEventLoginSuccess` run once per `login`
     * call.
     */
    private var flagFirstLogin = true
    /**
     * LRU map with `Unit` values, so it works as a set that keeps at most 50 keys and evicts the
     * least recently used.
     */
    internal val reportedForeignP2p = LruCache<String, Unit>(50)
    /**
     * The `SupervisorJob` keeps one failing or cancelled persistence job from cancelling the scope
     * or any other job launched in it; work runs on the IO dispatcher.
     */
    private val persistenceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Guards the three fields below. Together they identify the running persistence job by account
     * and data manager, so repeated sync-success callbacks can reuse that job.
     */
    private val initialPersistenceLock = Any()
    private var initialPersistenceJob: Job? = null
    private var initialPersistenceAccount = ""
    private var initialPersistenceManager: IMDataManager? = null

    /**
     * Returns true only for `NET_GOOD`; every other quality value gives false.
     */
    fun getNetQuality(): Boolean {
        return NimLibSdk.getNetQuality() == NetQuality.NET_GOOD
    }

    fun init() {
        val nimConfig = NimConfig.Builder()
            .context(imContext.context)
            .serverHost(imContext.options.serverConfig.host)
            .serverPort(imContext.options.serverConfig.port)
            .serverType(imContext.options.serverType.let {
                // The `when` is used as an expression, so it must cover every
                // `IMOptions.ServerType` value, and adding a value means adding a branch here.
                when (it) {
                    IMOptions.ServerType.OVERSEAS -> NimConfig.ServerType.OVERSEAS
                    IMOptions.ServerType.LOCAL -> NimConfig.ServerType.LOCAL
                }
            })
            .appVersionName(imContext.options.appVersionName?.let {
                // Keeps only the text before the first colon. For example, "2.4.1:beta" becomes
                // "2.4.1", a name without a colon passes through unchanged, and a null name
                // becomes an empty string.
                val endIndex =
                    imContext.options.appVersionName?.indexOf(":").takeIf { it != -1 }
                // 版本名中含冒号时只取冒号之前的部分
                if (endIndex != null) imContext.options.appVersionName?.substring(
                    0,
                    endIndex
                ) ?: imContext.options.appVersionName else imContext.options.appVersionName
            } ?: "")
            .debug(imContext.options.isDebug)
            .callBackMainThread(true)
            .onEventObserver(this)
            .httpDnsEnable(imContext.options.httpDnsEnable)
            .build()
        // The SDK is initialised with this object as its event observer before `connect`. The
        // config also requests callbacks on the main thread.
        NimLibSdk.init(nimConfig)
        NimLibSdk.connect()
    }

    /**
     *  通知native 侧用户登录
     */
    fun login(info: LoginInfo) {
        // Re-armed before the SDK login so that the next matching success callback does the
        // first-login work.
        flagFirstLogin = true
        // Resets the initial distribution gate for the new account before any sync callback can
        // reach it.
        initialDistributionOrderGate.reset(info.account)
        // `toLong` throws `NumberFormatException` when the account is not numeric, and in that
        // case the SDK login is never reached.
        NimLibSdk.login(info.account.toLong(), info.token)
    }

    /**
     * 用户退出登录
     */
    fun logout() {
        // Local state is cleared first and the gate is reset to an empty account before the SDK is
        // told to log out.
        roomReceiver.clear()
        flagFirstLogin = false
        initialDistributionOrderGate.reset("")
        NimLibSdk.logout()
    }

    // 收到广播消息
    override fun onEventBroadcastMessage(message: NimBcMessage) {
        // Broadcast handling runs on the receiver thread, not on the callback thread.
        scheduleReceiverMsgThread(BroadcastMessageTask(message, this))
    }

    // 连接状态
    override fun onEventConnectionStateChange(status: ConnState) {
        IMAccountDataDiagnostics.reportTransport(
            "connection_callback",
            mapOf("state" to status.name)
        )
        // Only idle and connecting states can mark the link broken, and only from a status that is
        // not already unlogged, due for relogin, broken or logging in. For example, LOGINED
        // followed by CONNECTING sets NET_BROKEN once; a second CONNECTING finds NET_BROKEN and
        // dispatches nothing.
        if (status == ConnState.CONNECT_STATE_IDLE || status == ConnState.CONNECT_STATE_CONNECTING) {
            val currentStatus = imContext.status
            if (currentStatus != IMStatusCode.UNLOGIN && !currentStatus.shouldReLogin()
                && currentStatus != IMStatusCode.NET_BROKEN && currentStatus != IMStatusCode.LOGINING
            ) {
                imContext.status = IMStatusCode.NET_BROKEN
                IMCoreKitManager.instance.getIMEventDispatcher()?.dispatchLoginStatusChange(IMStatusCode.NET_BROKEN)
            }
        }
        // The raw connection state is dispatched on every callback, whether or not the status
        // changed.
        IMCoreKitManager.instance.getIMEventDispatcher()?.dispatchConnectStauts(status)
    }

    // 强制下线
    override fun onEventForceLogout(code: Int, reason: String) {
        // native提供 用户被踢事件，回调该方法
        initialDistributionOrderGate.reset("")
        // A kick always overrides the current status and is dispatched right away; the gate has
        // already been reset above.
        imContext.status = IMStatusCode.KICKOUT
        IMCoreKitManager.instance.getIMEventDispatcher()?.dispatchLoginStatusChange(IMStatusCode.KICKOUT)
    }

    //登录失败
    override fun onEventLoginFailed(code: Int, msg: String) {
        // Codes for "already logged in" or "login in progress" are only reported and then return
        // early, so they leave the status, the recovery attempt and login monitoring untouched.
        if (code == AuthLocalError.AUTH_FAIL_IS_LOGIN.code || code == AuthLocalError.AUTH_FAIL_IS_LOGIN_ING.code) {
            IMAccountDataDiagnostics.reportTransport(
                "login_request_coalesced",
                mapOf(
                    "code" to code.toString(),
                    "reason" to "local_duplicate_login"
                )
            )
            return
        }
        IMAccountDataDiagnostics.reportTransport(
            "login_failed",
            mapOf(
                "code" to code.toString(),
                "message" to msg
            )
        )
        // Real failures end the auto-recovery attempt before the status is updated.
        IMCoreKitManager.instance.onAutoRecoveryAttemptFinished()
        // A code of 401 sets PWD_ERROR no matter what the current status is.
        if (code == 401) {
            //请先检查用户密码token是否传递正确
            imContext.status = IMStatusCode.PWD_ERROR
            IMCoreKitManager.instance.getIMEventDispatcher()?.dispatchLoginStatusChange(IMStatusCode.PWD_ERROR)
        } else {
            // For other codes, the same guard as the timeout path prevents an unlogged or
            // relogin-pending status from being overwritten with NET_BROKEN.
            if (imContext.status != IMStatusCode.UNLOGIN && !imContext.status.shouldReLogin()) {
                imContext.status = IMStatusCode.NET_BROKEN
                IMCoreKitManager.instance.getIMEventDispatcher()?.dispatchLoginStatusChange(IMStatusCode.NET_BROKEN)
            }
            // Codes -2 and -4 are left unreported; any other code is posted as a caught exception
            // that carries the code and message.
            when (code) {
                -2 -> {
                    //"登录失败，请检查网络后重试~=-2"
                }

                -4 -> {
                    //"登录超,请检查网络后重试~=-4"
                }

                else -> {
                    val exception = Throwable("onEventLoginFailed code:$code msg:$msg")
                    postCatchedException(exception)
                }
            }
        }
        // Every failure that passes the duplicate-login check is recorded as a failed first login.
        monitorImLoginForLoginQuality(
            false,
            code,
            msg
        )
    }

    /**
     * Sends the same outcome, code and message to each of the six login-channel transactions in
     * turn.
     */
    private fun monitorImLoginForLoginQuality(
        isSuccess: Boolean,
        code: Int = 0,
        msg: String = ""
    ) {
        // tokenExist
        MonitorLoginTokenExistTransaction
            .im_first_login(isSuccess, code, msg)
        // 验证码
        MonitorLoginByVerifyCodeTransaction
            .im_first_login(isSuccess, code, msg)
        // 密码登录
        MonitorLoginByPasswordTransaction
            .im_first_login(isSuccess, code, msg)
        // 一键登录
        MonitorLoginByOneclickTransaction
            .im_first_login(isSuccess, code, msg)
        //qq登录
        MonitorLoginByQQTransaction
            .im_first_login(isSuccess, code, msg)
        //微信登录
        MonitorLoginByWechatTransaction
            .im_first_login(isSuccess, code, msg)
    }

    /**
     * Messages are delivered only while the status is SYNCING, LOGINED or LOGIN_SUCCESS.
     */
    internal fun canDispatchReceivedMessages(status: IMStatusCode): Boolean {
        return status == IMStatusCode.SYNCING ||
                status == IMStatusCode.LOGINED ||
                status == IMStatusCode.LOGIN_SUCCESS
    }

    /**
     * Room blocks go through `roomReceiver` with the delivery check and a size estimate. When this
     * is called on the main looper, the submit is first moved to the receiver thread. Other
     * conversation types schedule the block directly, without the check or the estimate.
     */
    private fun scheduleIncomingMessages(
        type: ConversationType,
        estimatedBytes: Long,
        shouldDeliver: () -> Boolean,
        block: () -> Unit
    ) {
        if (type == ConversationType.ROOM) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                scheduleReceiverMsgThread {
                    roomReceiver.submit(shouldDeliver, estimatedBytes, block)
                }
            } else {
                roomReceiver.submit(shouldDeliver, estimatedBytes, block)
            }
        } else {
            scheduleReceiverMsgThread(block)
        }
    }

    /**
     * The account and status are captured at entry. `generation` ties the task to this account, so
     * blocks still queued after an account switch can be rejected later.
     */
    private fun handlerReceiveMessages(
        nimMessages: List<NimMessage>,
        type: ConversationType,
        processInline: Boolean = false
    ): Boolean {
        val enqueueStartElapsed = SystemClock.elapsedRealtime()
        val generation = imContext.account
        val initialStatus = imContext.status
        if (type == ConversationType.ROOM) {
            // Room delay is measured from the oldest message. An empty list gives null, and null
            // is then passed to `isSlowServerDelay`.
            val oldestMessage = nimMessages.minByOrNull { it.timestamp }
            val serverDelay = oldestMessage
                ?.let { IMAccountDataDiagnostics.estimateServerDelayMs(it.timestamp.toString()) }
            if (IMAccountDataDiagnostics.isSlowServerDelay(serverDelay)) {
                IMAccountDataDiagnostics.reportTransport(
                    "room_receive_stage_slow",
                    mapOf(
                        "phase" to "sdk_callback",
                        "elapsed_ms" to serverDelay.toString(),
                        "message_count" to nimMessages.size.toString(),
                        "message_id" to (oldestMessage?.msgId.orEmpty()),
                        "send_ts" to (oldestMessage?.timestamp?.toString().orEmpty()),
                        "account" to generation
                    )
                )
            }
        }
        // An empty account drops the batch before the status check and without a drop report.
        if (generation.isEmpty()) {
            LogUtils.w(TAG, "drop received messages: current account is empty")
            return false
        }
        // When the status is not receivable, the batch is dropped and reported, and false tells an
        // inline caller that nothing was taken.
        if (!canDispatchReceivedMessages(initialStatus)) {
            LogUtils.w(
                TAG,
                "drop received messages: account=$generation status=$initialStatus count=${nimMessages.size}"
            )
            IMAccountDataDiagnostics.reportTransport(
                "app_receive_dropped",
                mapOf(
                    "conversation_type" to type.name,
                    "message_count" to nimMessages.size.toString(),
                    "account" to generation,
                    "connection_status" to initialStatus.name,
                    "reason" to "连接状态未达到可接收状态"
                )
            )
            return false
        }
        // Rough memory estimate: two bytes per content character plus 512 per message. Contents of
        // 10 and 100 characters give (20+512)+(200+512)=1244.
        val estimatedBytes = nimMessages.fold(0L) { total, message ->
            total + message.content.length * 2L + 512L
        }
        // Checked again at delivery time, so a queued room block is skipped if the account changed
        // or the status left the receivable set while it waited.
        val shouldDeliver = {
            imContext.account == generation && canDispatchReceivedMessages(imContext.status)
        }
        // Filled in by `ReceiveMessagesTask` when it runs; it is read only on the inline path.
        val accepted = Ref.BooleanRef()
        val block: () -> Unit = ReceiveMessagesTask(
            enqueueStartElapsed,
            type,
            generation,
            nimMessages,
            this@NimlibImpl,
            accepted
        )
        // Inline processing returns the task's own acceptance. The queued path returns true, which
        // means the block was scheduled, not delivered.
        if (processInline) {
            block.invoke()
            return accepted.element
        }
        scheduleIncomingMessages(type, estimatedBytes, shouldDeliver, block)
        return true
    }

    /**
     * Returns false when no handler is registered. Otherwise it processes chunks of 50 inline and
     * stops at the first rejected chunk, so 120 messages become chunks of 50, 50 and 20, and any
     * chunk already accepted before a failure stays processed.
     */
    override fun acceptRoomMessages(messages: List<NimMessage>): Boolean {
        if (observerHandler == null) return false
        messages.chunked(50).forEach { chunk ->
            if (!handlerReceiveMessages(chunk, ConversationType.ROOM, processInline = true)) {
                return false
            }
        }
        return true
    }

    // 接收群聊消息
    override fun onEventReceiveGroupMessage(nimMessages: List<NimMessage>) {
        // Empty batches are ignored without logging.
        if (nimMessages.isEmpty()) return
        LogUtils.i("onEventReceiveGroupMessage", "from imChannel ${IMChannelEnum.SELFNIM}")
        handlerReceiveMessages(nimMessages, ConversationType.TEAM)
    }

    // 接收聊天室消息
    override fun onEventReceiveRoomMessage(nimMessages: List<NimMessage>) {
        if (nimMessages.isEmpty()) return
        LogUtils.i("observeReceiveRoomMessage", "from imChannel ${IMChannelEnum.SELFNIM}")
        // Room batches are split into chunks of 50 before queueing; the per-chunk result is
        // ignored here.
        nimMessages.chunked(50).forEach { chunk ->
            handlerReceiveMessages(chunk, ConversationType.ROOM)
        }
    }

    // 接收单聊消息
    override fun onEventReceiveSingleMessage(nimMessages: List<NimMessage>) {
        if (nimMessages.isEmpty()) return
        LogUtils.i("observeReceiveMessage", "from imChannel ${IMChannelEnum.SELFNIM}")
        handlerReceiveMessages(nimMessages, ConversationType.P2P)
    }

    // 收到通知消息
    override fun onEventPushMessageReceive(message: NimPushNotifyMessage) {
        // Push notifications are handled on the receiver thread.
        scheduleReceiverMsgThread(PushMessageReceiveTask(message, this))
    }

    // 网络质量通知
    override fun onEventNetQualityNotify(netQuality: NetQuality) {
        // Every quality except NET_BAD is dispatched as a usable network, and only NET_BAD is
        // reported together with the device network type and connectivity.
        IMCoreKitManager.instance.getIMEventDispatcher()?.dispatchNetworkStatus(netQuality != NetQuality.NET_BAD)
        if (netQuality == NetQuality.NET_BAD) {
            IMAccountDataDiagnostics.reportTransport(
                "network_quality_callback",
                mapOf(
                    "net_quality" to netQuality.name,
                    "network_type" to NetworkManager.getNetworkType().typeName,
                    "network_connected" to NetworkManager.isConnected().toString()
                )
            )
        }
    }

    // 主动测算网络接口
    override fun onEventNetSpeedTest(speed: Long) {
        // The measured speed is passed straight through to the speed-test report.
        IMReportUtil.reportSpeedTest(speed, true)
    }

    // 在线状态
    override fun onEventOnlineState(onlineStates: List<NimOnlineStatus>) {
    }

    // 消息成功发送
    override fun onEventSendMsgSuccess(message: NimMessage) {
        // Success is reported by the SDK sequence, which `sendMessage` set from the message id or
        // a fresh sequence.
        IMReportUtil.reportMsgRepSucceed(message.sequence, true)
    }

    // 消息发送失败
    override fun onEventSendMsgFail(message: NimMessage, code: Int) {
        // Only the diagnostic report is guarded against out-of-memory errors; the failure report
        // below still runs afterwards.
        try {
            val reportParams = mutableMapOf(
                "sequence" to message.sequence,
                "message_id" to message.msgId,
                "code" to code.toString()
            )
            // A reason is added only when the diagnostics map the code to one.
            IMAccountDataDiagnostics.sendFailureReason(code)?.let { reason ->
                reportParams["reason"] = reason
            }
            IMAccountDataDiagnostics.reportTransport("app_send_failed", reportParams)
        } catch (_: OutOfMemoryError) {
            //不影响业务逻辑
        }
        IMReportUtil.reportMsgRepFail(message.sequence, code, true)
    }

    // 消息发送遇到异常
    override fun onEventSendMsgException(message: NimMessage, code: Int, netSpeed: Long) {
        // The exception report also carries the network speed the SDK measured with the failure.
        IMAccountDataDiagnostics.reportTransport(
            "app_send_exception",
            mapOf(
                "sequence" to message.sequence,
                "message_id" to message.msgId,
                "code" to code.toString(),
                "net_speed" to netSpeed.toString()
            )
        )
        IMReportUtil.reportMsgRepFail(message.sequence, code, netSpeed, true)
    }

    // 登陆成功
    override fun onEventLoginSuccess(uid: Long) {
        // The callback is reported before validation, so stale callbacks also appear in
        // diagnostics.
        IMAccountDataDiagnostics.reportTransport(
            "login_success",
            mapOf(
                "callback_account" to uid.toString(),
                "current_account" to imContext.account
            )
        )
        // Any success callback, even a stale one, ends the auto-recovery attempt.
        IMCoreKitManager.instance.onAutoRecoveryAttemptFinished()
        val callbackAccount = uid.toString()
        // A callback whose uid does not match the current account belongs to an earlier login and
        // is reported and ignored.
        if (callbackAccount.isEmpty() || imContext.account != callbackAccount) {
            LogUtils.w(
                TAG,
                "ignore stale login success callback callbackAccount=$callbackAccount currentAccount=${imContext.account}"
            )
            IMAccountDataDiagnostics.report(
                "IM登录回调账号校验",
                "旧账号登录成功回调，已拦截",
                mapOf(
                    "callback_account" to callbackAccount,
                    "current_account" to imContext.account
                )
            )
            return
        }
        // Repeated success callbacks for the same login are ignored after the first one.
        if (!flagFirstLogin) return
        LogUtils.i("NimlibImpl", "onEventLoginSuccess $uid")
        monitorImLoginForLoginQuality(true)
        flagFirstLogin = false
        val imDataManager = IMCoreKitManager.instance.getIMDataManager()
        // First-login work continues only when the data manager exists and accepts this account.
        if (imDataManager == null || !imDataManager.checkAccountAvailable(callbackAccount, false)) {
            LogUtils.e(
                TAG,
                "ignore login success with foreign data manager account=$callbackAccount"
            )
            return
        }
        // 重发未超时的待发送消息，其余标记为发送失败
        imDataManager.searchAllPendingMessages { pendingMessages ->
            if (imContext.account != callbackAccount ||
                !imDataManager.checkAccountAvailable(callbackAccount, false)
            ) {
                return@searchAllPendingMessages
            }
            val messages = ArrayList<IMKitMessage>()
            pendingMessages.forEach { message ->
                if (message.sender == callbackAccount && message !is IMKitDialMessage && !message.isDeleted()) {
                    // Transient messages, and messages older than `msgTimeOut`, are marked and
                    // batched; the rest are resent. With a timeout of 60000, a `sendTs` of 1000
                    // and a `realTimestamp` of 70000, the age is 69000 ≥ 60000, so the message is
                    // marked.
                    if (message.isTransient() || realTimestamp - message.sendTs >= imContext.options.msgTimeOut) {
                        message.setSendStatus(2)
                        messages.add(message)
                    } else {
                        IMClientManager.instance.messageService.sendMessage(message)
                    }
                }
            }
            // All marked messages are saved in one call, which runs even when the list is empty.
            imDataManager.putMessages(messages)
        }
    }

    override fun onEventLoginTimeout() {
        IMAccountDataDiagnostics.reportTransport("login_timeout")
        IMCoreKitManager.instance.onAutoRecoveryAttemptFinished()
        if (imContext.status != IMStatusCode.UNLOGIN && !imContext.status.shouldReLogin()) {
            imContext.status = IMStatusCode.NET_BROKEN
            IMCoreKitManager.instance.getIMEventDispatcher()?.dispatchLoginStatusChange(IMStatusCode.NET_BROKEN)
        }
    }

    // 拉取历史消息回调
    override fun onEventSyncMessageSuccess() {
        // Runs for the account that is current when the callback arrives. The gate is told the
        // sync is complete before persistence is awaited.
        val callbackAccount = imContext.account.orEmpty()
        initialDistributionOrderGate.onSyncComplete(callbackAccount)
        val imDataManager = IMCoreKitManager.instance.getIMDataManager()
        // Duplicate callbacks for the same account and the same data manager reuse the active job
        // instead of starting a second one.
        synchronized(initialPersistenceLock) {
            if (initialPersistenceAccount == callbackAccount &&
                initialPersistenceManager === imDataManager &&
                initialPersistenceJob?.isActive == true
            ) {
                return
            }
            // A job for a different account or data manager, or one that has already finished, is
            // cancelled and replaced.
            initialPersistenceJob?.cancel()
            initialPersistenceAccount = callbackAccount
            initialPersistenceManager = imDataManager
            // The event is posted only if the account and data manager have not changed while
            // persistence was awaited.
            initialPersistenceJob = awaitSyncPersistence(callbackAccount) { persisted ->
                if (imContext.account == callbackAccount &&
                    IMCoreKitManager.instance.getIMDataManager() === imDataManager
                ) {
                    EventBus.getDefault().post(
                        InitialMessageSyncEvent(callbackAccount, persisted)
                    )
                }
            }
        }
    }

    // 拉取历史消息回调
    override fun onEventSyncMessageFail(code: Int, msg: String) {
        // A failed sync always posts a not-persisted event for the current account, with no gate
        // update and no job.
        EventBus.getDefault().post(InitialMessageSyncEvent(imContext.account.orEmpty(), false))
    }

    /**
     * Sends one receive report for each message id.
     */
    fun reportReceiveMsg(nimMessages: List<NimMessage>) {
        nimMessages.forEach {
            IMReportUtil.reportReceiveMsgs(it.msgId, true)
        }
    }

    /**
     * Builds an SDK message from the app message and sends it; the outcome goes to `callback`
     * through `NimSendMessageListener`.
     */
    fun sendMessage(
        conversation: IMConversation,
        message: IMKitMessage,
        callback: RequestCallback<String>
    ) {
        val targetId = message.getSessionId()
        // Conversation types other than P2P, TEAM and ROOM fail through `callback.onException`,
        // and nothing is sent.
        val chatType = when (conversation.type) {
            ConversationType.P2P -> ChatType.CHAT_TYPE_SINGLE
            ConversationType.TEAM -> ChatType.CHAT_TYPE_GROUP
            ConversationType.ROOM -> ChatType.CHAT_TYPE_ROOM
            else -> {
                callback.onException(NotImplementedError("Not yet implemented"))
                return
            }
        }
        // The first matching `is` branch wins, so if one of these classes extends another, the
        // subclass has to appear first. Unlisted classes are sent as `MSG_TYPE_UNKNOWN`.
        val msgType = when (message) {
            is IMKitTextMessage -> MsgType.MSG_TYPE_TEXT
            is IMKitTextSayHelloMessage -> MsgType.MSG_TYPE_SAYHELLO
            is IMKitAudioMessage -> MsgType.MSG_TYPE_AUDIO
            is IMKitImageMessage -> MsgType.MSG_TYPE_IMAGE
            is IMKitTextRoomShareMessage -> MsgType.MSG_TYPE_SHARE_ROOM
            is IMKitEnteerRoomInvitedMessage -> MsgType.MSG_TYPE_ENTER_ROOM_INVITED
            is IMKitTextRoomWelcomeMessage -> MsgType.MSG_TYPE_ENTER_ROOM_WELCOME
            is IMKitRoomEmotionMessage -> MsgType.MSG_TYPE_ENTER_ROOM_EMOTION
            is IMKitGiftMessage -> MsgType.MSG_TYPE_GIFT
            is IMKitTextOrderSayHelloMessage -> MsgType.MSG_TYPE_ORDER_SAY_HELLO
            is IMKitViolationMessage -> MsgType.MSG_TYPE_VIOLATION
            is IMKitTextDanMuMessage -> MsgType.MSG_TYPE_TEXT_DANMU
            is IMKitRechargeInvitationMessage -> MsgType.MSG_TYPE_RECHARGE_INVITATION
            is IMKitClickTipsMessage -> MsgType.MSG_TYPE_CLICK_TIP
            is IMKitLogMessage -> MsgType.MSG_TYPE_UPLOAD_LOG
            else -> MsgType.MSG_TYPE_UNKNOWN
        }
        // Only media messages get a pre-send task; for all others `preTask` receives null.
        val messageTask = if (message is IMKitMediaMessage) SendMessageTask(message) else null
        val nimMessage = NimMessage.Builder()
            .content(packingMsgJson(message))
            .also {
                // A dial message at lifecycle stage 3 gets a newly created sequence. Every other
                // message reuses its message id as the sequence.
                if (message is IMKitDialMessage && message.dialLifecycleStage() == 3) {
                    it.sequence(NimMessage.createSequence())
                } else {
                    it.sequence(message.messageId)
                }
            }
            .msgId(message.messageId)
            .preTask(messageTask)
            .msgType(msgType)
            .chatType(chatType)
            .senderId(message.sender)
            .receiverId(targetId)
            .build()
        // The request is reported with the same sequence that the success and failure callbacks
        // report later.
        IMReportUtil.reportSendMsgReq(nimMessage.sequence, true)
        NimLibSdk.sendMessage(
            nimMessage,
            NimSendMessageListener(callback, message)
        )

    }

    /**
     * The handler is replaced, not added to; `acceptRoomMessages` refuses messages until one has
     * been set.
     */
    fun setObserverHandler(observerHandler: IMessageObserverHandler) {
        this.observerHandler = observerHandler
    }

    /**
     * 同步消息
     */
    fun syncMessage(onResult: (Int) -> Unit) {
        // The account is captured so that the range listener can tell whether the result still
        // belongs to it.
        val generation = imContext.account.orEmpty()
        val imDataManager = IMCoreKitManager.instance.getIMDataManager()
        // Without a data manager, the invalid-state code is posted to the main thread, so
        // `onResult` is still called asynchronously.
        if (imDataManager == null) {
            scheduleMainThread { onResult(SyncMessageError.SYNC_MSG_INVALID_STATE.code) }
            return
        }
        // The listener receives the callback, this bridge, the captured account and the data
        // manager.
        NimLibSdk.syncMessages(
            SyncMessageRangeListener(onResult, this, generation, imDataManager)
        )
    }

    /**
     * Starts the persistence check in `persistenceScope` and returns its job so the caller can
     * cancel it. The default `dataManager` is read when this is called, not when the job runs.
     */
    internal fun awaitSyncPersistence(
        account: String,
        maxWaitMs: Long? = null,
        dataManager: IMDataManager? = IMCoreKitManager.instance.getIMDataManager(),
        onComplete: (Boolean) -> Unit
    ): Job {
        return persistenceScope.launch {
            awaitSyncPersistenceCheck(account, onComplete, maxWaitMs, dataManager, this@NimlibImpl)
        }
    }
}
