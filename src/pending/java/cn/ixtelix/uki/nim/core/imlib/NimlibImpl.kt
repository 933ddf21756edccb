/*
 * Connects the app's IM layer to NimLibSdk and turns SDK events into the app's own message and
 * status types. init builds an SDK config from the IMContext options, registers this instance as
 * the event observer and connects; login and logout then drive the SDK session. Incoming
 * broadcast, push and chat events are parsed on the receiver thread and passed to the observer
 * handler set through setObserverHandler. Until that handler is set, each delivery uses a
 * null-safe call, so parsed messages are dropped. Connection, login and network events go to the
 * IMCoreKit event dispatcher and to reporting. sendMessage maps conversation and message kinds
 * onto SDK types and, for media, adds a pre-task that uploads the attachment before the message is
 * sent.
 */
package cn.ixtelix.uki.nim.core.imlib

import android.util.Log
import cn.ixtelix.uki.nim.IMChannelEnum
import cn.ixtelix.uki.nim.IMClient
import cn.ixtelix.uki.nim.IMStatusCode
import cn.ixtelix.uki.nim.core.IMContext
import cn.ixtelix.uki.nim.core.IMCoreKit
import cn.ixtelix.uki.nim.core.config.IMOptions
import cn.ixtelix.uki.nim.core.config.LoginInfo
import cn.ixtelix.uki.nim.core.listener.IMessageObserverHandler
import cn.ixtelix.uki.nim.listener.RequestCallback
import cn.ixtelix.uki.nim.message.IMConversation
import cn.ixtelix.uki.nim.message.IMKitAudioMessage
import cn.ixtelix.uki.nim.message.IMKitBroadcastMessage
import cn.ixtelix.uki.nim.message.IMKitDialMessage
import cn.ixtelix.uki.nim.message.IMKitGiftMessage
import cn.ixtelix.uki.nim.message.IMKitImageMessage
import cn.ixtelix.uki.nim.message.IMKitMediaMessage
import cn.ixtelix.uki.nim.message.IMKitMessage
import cn.ixtelix.uki.nim.message.IMKitPushNotifyMessage
import cn.ixtelix.uki.nim.message.IMKitRoomEmotionMessage
import cn.ixtelix.uki.nim.message.IMKitTextMessage
import cn.ixtelix.uki.nim.message.IMKitTextOrderSayHelloMessage
import cn.ixtelix.uki.nim.message.IMKitTextRoomShareMessage
import cn.ixtelix.uki.nim.message.IMKitTextRoomWelcomeMessage
import cn.ixtelix.uki.nim.message.IMKitTextSayHelloMessage
import cn.ixtelix.uki.nim.message.IMKitViolationMessage
import cn.ixtelix.uki.nim.message.utils.ConversationType
import cn.ixtelix.uki.nim.quality.g.MonitorLoginByOneclickTransaction
import cn.ixtelix.uki.nim.quality.g.MonitorLoginByPasswordTransaction
import cn.ixtelix.uki.nim.quality.g.MonitorLoginByQQTransaction
import cn.ixtelix.uki.nim.quality.g.MonitorLoginByVerifyCodeTransaction
import cn.ixtelix.uki.nim.quality.g.MonitorLoginByWechatTransaction
import cn.ixtelix.uki.nim.quality.g.MonitorLoginTokenExistTransaction
import cn.ixtelix.uki.nim.report.IMReportUtil
import cn.ixtelix.uki.nim.service.utils.UploadAttachmentException
import cn.ixtelix.uki.nim.utils.defaultValue
import cn.ixtelix.uki.nim.utils.isTransient
import cn.ixtelix.uki.nim.utils.packingMsgJson
import cn.ixtelix.uki.nim.utils.realTimestamp
import cn.ixtelix.uki.nim.utils.scheduleMainThread
import cn.ixtelix.uki.nim.utils.scheduleReceiverMsgThread
import cn.ixtelix.uki.nimlib.NimBcMessage
import cn.ixtelix.uki.nimlib.NimConfig
import cn.ixtelix.uki.nimlib.NimLibSdk
import cn.ixtelix.uki.nimlib.NimMessage
import cn.ixtelix.uki.nimlib.NimOnEventObserver
import cn.ixtelix.uki.nimlib.NimOnlineStatus
import cn.ixtelix.uki.nimlib.NimPreTaskResult
import cn.ixtelix.uki.nimlib.NimPushNotifyMessage
import cn.ixtelix.uki.nimlib.core.ChatType
import cn.ixtelix.uki.nimlib.core.MsgType
import cn.ixtelix.uki.nimlib.dispatcher.listener.NimSendMsgListener
import cn.ixtelix.uki.nimlib.dispatcher.listener.NimSyncMsgListener
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.google.protobuf.ServiceException
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * Reads its options and writes its login status through imContext; init hands this instance to the
 * SDK, which calls every override below.
 */
class NimlibImpl (private val imContext: IMContext) : NimOnEventObserver {

    /**
     * login sets this to true, and logout or the first handled onEventLoginSuccess sets it to
     * false. While it is false, onEventLoginSuccess returns at once, so pending-message recovery
     * and login monitoring run at most once per login call.
     */
    private var flagFirstLogin = true

    /**
     * Reads true only when the SDK reports NET_GOOD. onEventNetQualityNotify is looser and treats
     * only NET_BAD as offline.
     */
    val netQuality: Boolean
        get() = (NimLibSdk.getNetQuality() == NimOnEventObserver.NetQuality.NET_GOOD)

    companion object {
        const val TAG = "NimlibImpl"
    }

    fun init() {
        val builder = NimConfig.Builder()
        val config = imContext.options.serverConfig
        val isDebug = imContext.options.isDebug
        // Drop everything from the first ':' in the version name
        val index = imContext.options.appVersionName?.indexOf(":")?.takeIf { it != -1 }
        val appVersionName = if (index != null) {
            imContext.options.appVersionName?.substring(0, index) ?: imContext.options.appVersionName
        } else {
            imContext.options.appVersionName
        }
        // The when expression must cover every IMOptions.ServerType, so adding a new value breaks
        // compilation until it is mapped here.
        val serverType = when (imContext.options.serverType) {
            IMOptions.ServerType.OVERSEAS -> NimConfig.ServerType.OVERSEAS
            IMOptions.ServerType.LOCAL -> NimConfig.ServerType.LOCAL
        }
        // A null version name is sent as an empty string. onEventObserver(this) is what routes SDK
        // events into this class.
        builder.context(imContext.context)
                .serverHost(config.host)
                .serverPort(config.port)
                .serverType(serverType)
                .appVersionName(appVersionName ?: "")
                .debug(isDebug)
                .callBackMainThread(true)
                .onEventObserver(this)
                .httpDnsEnable(imContext.options.httpDnsEnable)
        // connect runs inside let, only after init has returned, so the SDK is always configured
        // before it connects. The value returned by init is ignored.
        NimLibSdk.init(builder.build())
                .let {  NimLibSdk.connect() }
    }

    fun login(info: LoginInfo) {
        // Re-arms the one-time handling in onEventLoginSuccess for this login.
        flagFirstLogin = true
        // toLong throws NumberFormatException if the account is not numeric, and in that case
        // login is never called.
        NimLibSdk.login(info.account.toLong(), info.token)
    }

    fun logout() {
        // Clearing the flag means a success event that arrives after logout does not resend
        // pending messages.
        flagFirstLogin = false
        NimLibSdk.logout()
    }

    override fun onEventBroadcastMessage(message: NimBcMessage) {
        scheduleReceiverMsgThread {
            LogUtils.F(NimlibImpl.TAG, "BroadcastMessage : $message")
            // The content is parsed as a JSON object. Its "body" object is turned back into a
            // string to form the payload, and its "type" falls back to an empty string when
            // absent.
            val bcMessage = JSON.parseObject(message.mContent).getJSONObject("body").toJSONString()
            val type = JSON.parseObject(message.mContent).getString("type") ?: ""
            observerHandler?.onReceiveBroadcastMessage(IMChannelEnum.SELFNIM, IMKitBroadcastMessage(message.mMsgId, message.mTimeStamp, type, bcMessage))
        }
    }

    override fun onEventConnectionStateChange(status: NimOnEventObserver.ConnState) {
        // Forwards the SDK connection state unchanged.
        IMCoreKit.getIMEventDispatcher().dispatchConnectStauts(status)
    }

    override fun onEventForceLogout(code: Int, reason: String) {
        // The status is written before dispatching, so listeners that read imContext.status see
        // KICKOUT. The code and reason are not used.
        imContext.status = IMStatusCode.KICKOUT
        IMCoreKit.getIMEventDispatcher().dispatchLoginStatusChange(IMStatusCode.KICKOUT)
    }

    override fun onEventLoginFailed(code: Int, msg: String) {
        // Only code 401 changes the status, to PWD_ERROR. Every failure, 401 included, is still
        // reported to the login-quality monitors.
        if (code == 401) {
            imContext.status = IMStatusCode.PWD_ERROR
            IMCoreKit.getIMEventDispatcher().dispatchLoginStatusChange(IMStatusCode.PWD_ERROR)
        }

        monitorImLoginForLoginQuality(false, code, msg)
    }

    override fun onEventLoginSuccess(uid: Long) {
        // Handles only the first success after login and ignores any further success events.
        if (!flagFirstLogin){
            return
        }

        LogUtils.F(NimlibImpl.TAG, "onEventLoginSuccess $uid")
        monitorImLoginForLoginQuality(true)
        flagFirstLogin = false
        // Skipped when no data manager is available. Otherwise every pending message is checked,
        // and the expired ones are written back in one batch.
        IMCoreKit.getIMDataManager()?.run {
            searchAllPendingMessages {
                val emitMessages = mutableListOf<IMKitMessage>()
                it.forEach { message ->
                    if (!message.isSelfSend
                            || message is IMKitDialMessage
                            || message.isDeleted) return@forEach
                    // Only non-transient messages still inside msgTimeOut are resent. Example:
                    // with msgTimeOut 60000, a message whose sendTs is 20000 behind realTimestamp
                    // is resent, and one 70000 behind is marked instead.
                    if (!message.isTransient && (realTimestamp - message.sendTs) < imContext.options.msgTimeOut) {
                        IMClient.getMessageService().sendMessage(message)
                    } else {
                        // Transient or expired messages get sendStatus 2 and are saved by the
                        // putMessages call below.
                        message.sendStatus = 2
                        emitMessages.add(message)
                    }
                }

                putMessages(emitMessages)
            }
        }
    }

    override fun onEventLoginTimeout() {
    }

    override fun onEventNetQualityNotify(netQuality: NimOnEventObserver.NetQuality) {
        // Only NET_BAD reports the network as unavailable; every other quality counts as
        // available.
        IMCoreKit.getIMEventDispatcher().dispatchNetworkStatus(netQuality != NimOnEventObserver.NetQuality.NET_BAD)
    }

    override fun onEventNetSpeedTest(speed: Long) {
        // Passes the measured speed straight to reporting.
        IMReportUtil.reportSpeedTest(speed, true)
    }

    override fun onEventOnlineState(onlineStates: MutableList<NimOnlineStatus>) {

    }

    override fun onEventPushMessageReceive(message: NimPushNotifyMessage) {
        // Runs on the receiver thread, the same as chat and broadcast delivery; title, type,
        // description and extra are copied into the app's push message.
        scheduleReceiverMsgThread {
            val pushMessage = IMKitPushNotifyMessage(message.mTitle, message.mType, message.mDesc, message.mExtra)
            observerHandler?.onReceivePushNotifyMessage(IMChannelEnum.SELFNIM, pushMessage)
        }


    }

    override fun onEventReceiveGroupMessage(nimMessages: MutableList<NimMessage>) {
        // Empty batches are ignored. Each receive event fixes the conversation type passed to
        // handlerReceiveMessages, here TEAM.
        if (nimMessages.isNotEmpty()) {
            LogUtils.F("onEventReceiveGroupMessage", "from imChannel ${IMChannelEnum.SELFNIM}")
            handlerReceiveMessages(nimMessages, ConversationType.TEAM)
        }
    }

    override fun onEventReceiveRoomMessage(nimMessages: MutableList<NimMessage>) {
        // Same handling as group messages, but the conversation type is ROOM, which makes every
        // message in the batch transient.
        if (nimMessages.isNotEmpty()) {
            LogUtils.F("observeReceiveRoomMessage", "from imChannel ${IMChannelEnum.SELFNIM}")
            handlerReceiveMessages(nimMessages, ConversationType.ROOM)
        }
    }

    override fun onEventReceiveSingleMessage(nimMessages: MutableList<NimMessage>) {
       // Same handling again with the P2P type, so the session id comes from sessionId rather than
       // receiver.
       if (nimMessages.isNotEmpty()) {
           LogUtils.F("observeReceiveMessage", "from imChannel ${IMChannelEnum.SELFNIM}")
           handlerReceiveMessages(nimMessages, ConversationType.P2P)
       }

    }

    override fun onEventSendMsgException(message: NimMessage, code: Int, netSpeed: Long) {
        // These global send events only report, keyed by sequence; the caller's callback is run by
        // the listener created in sendMessage.
        IMReportUtil.reportMsgRepFail(message.sequence, code, netSpeed, true)
    }

    override fun onEventSendMsgFail(message: NimMessage, code: Int) {
        IMReportUtil.reportMsgRepFail(message.sequence, code, true)
    }

    override fun onEventSendMsgSuccess(message: NimMessage) {
        IMReportUtil.reportMsgRepSucceed(message.sequence, true)
    }

    override fun onEventSyncMessageFail(code: Int, msg: String) {
    }

    override fun onEventSyncMessageSuccess() {
    }


    /**
     * Written only through setObserverHandler and read with null-safe calls on every delivery
     * path.
     */
    private var observerHandler: IMessageObserverHandler? = null

    fun setObserverHandler(observerHandler: IMessageObserverHandler) {
        this.observerHandler = observerHandler
    }

    fun reportReceiveMsg(nimMessages: MutableList<NimMessage>) {
        // Reports one receipt per message, keyed by msgId, before any parsing happens.
        nimMessages.forEach {
            IMReportUtil.reportReceiveMsgs(it.msgId, true)
        }
    }

    fun sendMessage(conversation: IMConversation, message: IMKitMessage, callback: RequestCallback<String>) {
        // Returns null for any conversation type other than P2P, TEAM or ROOM, which makes
        // sendMessage fail at once.
        fun getChatType(conversationType: ConversationType): ChatType? {
            return when (conversationType) {
                ConversationType.P2P -> {
                    ChatType.CHAT_TYPE_SINGLE
                }
                ConversationType.TEAM -> {
                    ChatType.CHAT_TYPE_GROUP
                }
                ConversationType.ROOM -> {
                    ChatType.CHAT_TYPE_ROOM
                }
                else -> null
            }
        }

        fun getMessageType(message: IMKitMessage): MsgType {
            // The first matching is-check wins, so branch order matters if one message class
            // extends another. Types with no branch are sent as MSG_TYPE_UNKNOWN.
            return when(message) {
                is IMKitTextMessage -> {
                    MsgType.MSG_TYPE_TEXT
                }
                is IMKitTextSayHelloMessage -> {
                    MsgType.MSG_TYPE_SAYHELLO
                }
                is IMKitAudioMessage -> {
                    MsgType.MSG_TYPE_AUDIO
                }
                is IMKitImageMessage -> {
                    MsgType.MSG_TYPE_IMAGE
                }
                is IMKitTextRoomShareMessage -> {
                    MsgType.MSG_TYPE_SHARE_ROOM
                }
                is IMKitTextRoomWelcomeMessage -> {
                    MsgType.MSG_TYPE_ENTER_ROOM_WELCOME
                }
                is IMKitRoomEmotionMessage -> {
                    MsgType.MSG_TYPE_ENTER_ROOM_EMOTION
                }
                is IMKitGiftMessage -> {
                    MsgType.MSG_TYPE_GIFT
                }
                is IMKitTextOrderSayHelloMessage -> {
                    MsgType.MSG_TYPE_ORDER_SAY_HELLO
                }
                is IMKitViolationMessage -> {
                    MsgType.MSG_TYPE_VIOLATION
                }
                else -> {
                    MsgType.MSG_TYPE_UNKNOWN
                }
            }
        }
        // The receiver is the message's sessionId, not an id taken from the conversation.
        val receiverId = message.sessionId
        val chatType = getChatType(conversation.type) ?: run {
            // For unsupported conversations nothing is built, reported or sent; only onException
            // is called.
            callback.onException(NotImplementedError("Not yet implemented"))
            return
        }
        val msgType = getMessageType(message)

        // Stays null for non-media messages, so the SDK sends them with no pre-task.
        var preTask : (() ->NimPreTaskResult)? = null
        if (message is IMKitMediaMessage) {
            // Uploads the attachment before the message itself goes out
            preTask = {
                    fun isMatchExitCode(code: Int): Boolean {
                        // Only these three upload error codes stop the send; any other upload
                        // error code leaves the task in STATE_CONTINUE.
                        return code == 1100 || code == 1101 || code == 1102
                    }

                    var result: NimPreTaskResult = NimPreTaskResult(NimPreTaskResult.TaskState.STATE_CONTINUE)
                    try {
                        // Blocks the pre-task thread for up to 20 seconds. On success the content
                        // is packed again after the upload and replaces the content packed when
                        // the message was built.
                        if (IMCoreKit.uploadAttachmentByMsg(message).blockingAwait(20, TimeUnit.SECONDS)) {
                            result = NimPreTaskResult(NimPreTaskResult.TaskState.STATE_COMPLETE, packingMsgJson(message))
                        }
                    } catch (e: Exception) {
                        LogUtils.F(NimlibImpl.TAG, "upload file exception : $e")
                        if (e is UploadAttachmentException) {
                            if (isMatchExitCode(e.code)) {
                                result = NimPreTaskResult(NimPreTaskResult.TaskState.STATE_EXIT)
                            }
                        } else if (e is ServiceException) {
                            result = NimPreTaskResult(NimPreTaskResult.TaskState.STATE_EXIT)
                        } else if (e is RuntimeException) {
                            val cause = e.cause
                            if (cause is UploadAttachmentException && isMatchExitCode(cause.code)) {
                                result = NimPreTaskResult(NimPreTaskResult.TaskState.STATE_EXIT)
                            }
                        }
                    }
                    result
                }
        }
        val nimMessage = NimMessage.Builder().apply {
            content(packingMsgJson(message))
            if (message is IMKitDialMessage){
                // A dial message at lifecycle stage 3 gets a new sequence from createSequence. All
                // other messages use messageId as the sequence, and msgId is always messageId.
                if (message.dialLifecycleStage() == 3){
                    sequence(NimMessage.createSequence())
                }else {
                    sequence(message.messageId)
                }
            }else{
                sequence(message.messageId)
            }
            msgId(message.messageId)
            preTask(preTask)
            msgType(msgType)
            chatType(chatType)
            receiverId(receiverId)
        }.build()
        // Reported by sequence, the same key used by the global send success and failure reports.
        IMReportUtil.reportSendMsgReq(nimMessage.sequence, true)
        NimLibSdk.sendMessage(nimMessage, object : NimSendMsgListener {
            // An exception is only logged here and does not call the callback; fail and success
            // do.
            override fun onEventSendMsgException(message: NimMessage, code: Int, netSpeedKbs: Long) {
                LogUtils.F(NimlibImpl.TAG, "NimlibImpl invoke onEventSendMsgException $message")
            }

            override fun onEventSendMsgFail(message: NimMessage, code: Int) {
                LogUtils.F(NimlibImpl.TAG, "NimlibImpl invoke onEventSendMsgFail message : $message code : $code")
                callback.onFailed(code)
            }

            override fun onEventSendMsgSuccess(msg: NimMessage) {
                LogUtils.F(NimlibImpl.TAG, "NimlibImpl invoke onEventSendMsgSuccess $msg")
                // Returns the original message's messageId rather than anything taken from the
                // SDK's message.
                callback.onSuccess(message.messageId)
            }
        })
    }

    /**
     * Sends the same result to all six login monitors. On success the code is 0 and the message is
     * empty.
     */
    private fun monitorImLoginForLoginQuality(result: Boolean, code: Int = 0, msg: String = "") {
        MonitorLoginTokenExistTransaction.im_first_login(result, code, msg)
        MonitorLoginByVerifyCodeTransaction.im_first_login(result, code, msg)
        MonitorLoginByPasswordTransaction.im_first_login(result, code, msg)
        MonitorLoginByOneclickTransaction.im_first_login(result, code, msg)
        MonitorLoginByQQTransaction.im_first_login(result, code, msg)
        MonitorLoginByWechatTransaction.im_first_login(result, code, msg)
    }

    private fun handlerReceiveMessages(nimMessages: MutableList<NimMessage>, conversationType: ConversationType) {
        // Group and room messages use receiver as the session id; one-to-one messages use
        // sessionId.
        fun getSessionId(conversationType: ConversationType, message : IMKitMessage) :String{
            return if (conversationType != ConversationType.P2P) {
                message.receiver
            } else {
                message.sessionId
            }
        }
        scheduleReceiverMsgThread {
            reportReceiveMsg(nimMessages)
            val messages = mutableListOf<IMKitMessage>()
            nimMessages.forEach{
               // Messages of type MSG_TYPE_SYSTEM are parsed as system messages. One SDK message
               // may produce several app messages or none, since a null result is skipped.
               val msgs =  IMCoreKit.getMessageParserHelper().parse(it.msgType == MsgType.MSG_TYPE_SYSTEM,
                    it.timestamp,
                    it.content,
                    it.chatType.value,
                    it.msgType.value.toString(),
                    it.sender,
                    it.receiver,
                    it.msgId)
                msgs?.let {
                    msgs->
                    messages.addAll(msgs)
                }
            }
            if (messages.isEmpty()) return@scheduleReceiverMsgThread

            // Fast path for a single message: it is marked transient for rooms or when chatType is
            // 2. A "system" session id becomes null before defaultValue is applied.
            if (messages.size == 1) {
                observerHandler?.let { handler ->
                    val first = messages.first()
                    first.isTransient = conversationType == ConversationType.ROOM || first.chatType == 2
                    handler.onReceiveMessages(IMChannelEnum.SELFNIM, getSessionId(conversationType, first).takeIf { it != "system" }.defaultValue(),  messages, conversationType)
                }
                return@scheduleReceiverMsgThread
            }

            // Group the messages by conversation
            val multiMessage = mutableMapOf<String, ArrayList<IMKitMessage>>()
            messages.forEach {
                it.isTransient = conversationType == ConversationType.ROOM || it.chatType == 2
                // Groups by conversationId and keeps arrival order within each group. Example:
                // messages from conversations A, B, A give A with two messages and B with one.
                val messageList = multiMessage.getOrPut(it.conversationId, { arrayListOf() })
                messageList.add(it)
            }

            multiMessage.values.forEach {
                if (it.size == 1) {
                    observerHandler?.onReceiveMessages(IMChannelEnum.SELFNIM, getSessionId(conversationType, it.first()).takeIf { it != "system" }.defaultValue(), it, conversationType)
                } else {
                    // Sorts each multi-message group by sendTs ascending. Example: 300, 100, 200
                    // is delivered as 100, 200, 300.
                    val messageList: List<IMKitMessage> = if (it is MutableList) {
                        if (it.size > 1) {
                            it.sortBy { it.sendTs }
                        }
                        it
                    } else {
                        it.sortedBy {
                            it.sendTs
                        }
                    }

                    // Ends up as the last session id in the group that is not "system". An empty
                    // or mismatched id is only logged in debug builds, and if every id is "system"
                    // it stays null until defaultValue is applied.
                    var sessionId: String? = null
                    messageList.forEach { message->
                        val sessionId1 = getSessionId(conversationType, message)
                        if (sessionId1 == "system") return@forEach
                        if (sessionId1.isEmpty() || (!sessionId.isNullOrEmpty() && sessionId != sessionId1)) {
                            if (imContext.options.isDebug) {
                                Log.i(TAG, "nim sessionId 不一致 sessionId1:$sessionId1  sessionId2:$sessionId")
                            }
                        }

                        sessionId = sessionId1

                    }
                    observerHandler?.onReceiveMessages(IMChannelEnum.SELFNIM, sessionId.defaultValue(), messageList, conversationType)
                }
            }
        }
    }

    /**
     * Passes 0 on success or the SDK error code on failure. The result is always posted to the
     * main thread, and the failure message is not passed on.
     */
    fun syncMessage(onResult: (Int) -> Unit) {
        // The listener holds the callback until the sync result is delivered.
        NimLibSdk.syncMessages(object : NimSyncMsgListener {
            override fun syncMessageFail(code: Int, msg: String) {
                scheduleMainThread {
                    onResult(code)
                }
            }

            override fun syncMessageSuccess() {
                scheduleMainThread {
                    onResult(0)
                }
            }
        })
    }
}
