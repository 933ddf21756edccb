/*
 * Coordinates an instant-messaging client by holding the shared IMContext, the NimlibImpl
 * transport, the per-account IMDataManager store and one IMEventDispatcher, and by handing out
 * lazily built service implementations. init must run first: it builds the context and transport
 * and subscribes to passport events, so a restored login calls login and a move into LOGOUT calls
 * logout. login records the login on the context, opens or swaps the data manager for the account,
 * installs the message handler and starts the transport login. Outgoing messages go from
 * sendMessage through checkAndValidate and performSendMessage, which set sendStatus, store the
 * message, refresh the conversation and dispatch events, with dial messages also driving a
 * voiceId-keyed call-log flow. Chat-room actions and attachment upload go through helpers
 * registered on customService.
 */
package cn.ixtelix.uki.nim.core

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Parcelable
import android.util.Log
import androidx.annotation.IntRange
import cn.ixtelix.uki.framework.passport.PassportEvent
import cn.ixtelix.uki.framework.passport.PassportEventListener
import cn.ixtelix.uki.framework.passport.PassportManager
import cn.ixtelix.uki.framework.passport.PassportStateHolder
import cn.ixtelix.uki.framework.ukibase.app.AppContext
import cn.ixtelix.uki.nim.IMClientManager
import cn.ixtelix.uki.nim.core.config.IMOptions
import cn.ixtelix.uki.nim.core.config.LoginInfo
import cn.ixtelix.uki.nim.core.config.ServerConfig
import cn.ixtelix.uki.nim.core.imlib.NimlibImpl
import cn.ixtelix.uki.nim.core.impl.AuthServiceImpl
import cn.ixtelix.uki.nim.core.impl.ConversationServiceImpl
import cn.ixtelix.uki.nim.core.impl.DialServiceImpl
import cn.ixtelix.uki.nim.core.impl.IMCustomServiceImpl
import cn.ixtelix.uki.nim.core.impl.MessageServiceImpl
import cn.ixtelix.uki.nim.data.IMDataManager
import cn.ixtelix.uki.nim.listener.RequestCallback
import cn.ixtelix.uki.nim.listener.SchedulerCallback
import cn.ixtelix.uki.nim.listener.SimpleResultFuture
import cn.ixtelix.uki.nim.message.IMConversation
import cn.ixtelix.uki.nim.message.IMKitDialMessage
import cn.ixtelix.uki.nim.message.IMKitMediaMessage
import cn.ixtelix.uki.nim.message.IMKitMessage
import cn.ixtelix.uki.nim.message.IMKitSysMessage
import cn.ixtelix.uki.nim.message.utils.ConversationType
import cn.ixtelix.uki.nim.message.utils.DialException
import cn.ixtelix.uki.nim.message.utils.MessageBuilder
import cn.ixtelix.uki.nim.service.AuthService
import cn.ixtelix.uki.nim.service.ConversationService
import cn.ixtelix.uki.nim.service.CustomService
import cn.ixtelix.uki.nim.service.DialService
import cn.ixtelix.uki.nim.service.IMObserveService
import cn.ixtelix.uki.nim.service.MessageService
import cn.ixtelix.uki.nim.service.utils.IMKitLoadAttachmentHelper
import cn.ixtelix.uki.nim.service.utils.IMKitMessageParserHelper
import cn.ixtelix.uki.nim.service.utils.IMKitMsgEffectsHelper
import cn.ixtelix.uki.nim.service.utils.IMKitTimeHelper
import cn.ixtelix.uki.nim.service.utils.UploadAttachmentException
import cn.ixtelix.uki.nim.utils.canToLastMessage
import cn.ixtelix.uki.nim.utils.formatCallDuration
import cn.ixtelix.uki.nim.utils.copyFile
import cn.ixtelix.uki.nim.utils.getFileByPath
import cn.ixtelix.uki.nim.utils.getRealTimestamp
import cn.ixtelix.uki.nim.utils.isDialBefore
import cn.ixtelix.uki.nim.utils.isTransient
import cn.ixtelix.uki.nim.utils.parseMessage
import cn.ixtelix.uki.nim.utils.previewContentFromMessage
import cn.ixtelix.uki.nim.utils.receiverSingleScheduler
import cn.ixtelix.uki.nim.utils.senderScheduler
import cn.ixtelix.uki.nim.utils.scheduleReceiverMsgThread
import cn.ixtelix.uki.nim.utils.scheduleSenderMsgThread
import cn.ixtelix.uki.nim.utils.toEntity
import cn.ixtelix.uki.nim.utils.toJsonString
import cn.ixtelix.uki.nimlib.NimMessage
import cn.ixtelix.uki.nimlib.utils.postCatchedException
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonArray
import io.reactivex.Completable
import java.io.File
import java.lang.ref.WeakReference

class IMCoreKit {

    /**
     * Null until init. Every use goes through ?., so before init transport calls are skipped and
     * their callbacks never run.
     */
    private var nimCore: NimlibImpl? = null

    //im内部事件分发
    internal  val eventDispatcher by lazy { IMEventDispatcher() }

    /**
     * Set by init, by setPreInitContext, or lazily by getIMContext. Many methods dereference it
     * with !!, so they throw if none of these has run.
     */
    private var imContext: IMContext? = null


    private val authService by lazy { AuthServiceImpl() }
    private val conversationService by lazy { ConversationServiceImpl() }
    private val messageService by lazy { MessageServiceImpl() }
    private val dialService by lazy { DialServiceImpl() }
    internal val customService by lazy { IMCustomServiceImpl() }


    /**
     * Stored by init and invoked by getIMDataManager when a data manager is requested before any
     * account is known.
     */
    private var issue: (() -> Unit)? = null //第一次初始化IM时，由外调用设置 DB？
    /**
     * Set once by init and never cleared, not even by logout, so later init calls return at once.
     */
    private var init = false

    /**
     * Built on first access, which login makes after it has checked init. It captures the
     * imContext present at that moment, so a context replaced later does not reach the handler.
     */
    private val messageHandler: IMMessageHandler by lazy {
        IMMessageHandler(
            this.imContext!!,
            eventDispatcher
        )
    }

    /**
     * Created by login, openLocalCache or getIMDataManager, and replaced when the account no
     * longer matches. handlerDialEvent and saveMessageToLocalAndDB read it directly, so they throw
     * UninitializedPropertyAccessException if none of those has run.
     */
    internal lateinit var imDataManager: IMDataManager


    /**
     * Reassigned on every getDownloadHelper call; logout releases only the instance stored here,
     * which is the one from the most recent call.
     */
    private var downloadHelper: IMKitLoadAttachmentHelper? = null


    /**
     * Used only for the fallback context in getIMContext. The options carry the given server
     * config and the delegate from reportDelegate().
     */
    private fun adapterToNimOptions(config: ServerConfig): IMOptions {
        val nimBuilder = IMOptions.Builder(serverConfig = config)
        nimBuilder.setReportDelegate(reportDelegate())

        return nimBuilder.build()

    }

    /**
     * Returns false when the session is unavailable, or when a new message lacks a sender or
     * receiver. A message with state flag 8 or a non-empty messageId passes unchanged. Any other
     * message is stamped in place, and the stamp includes a messageId, so a second call on the
     * same object takes the early true branch. For example, sender "100" with account "100" gets
     * direct 1 and a fresh sequence id.
     */
    internal fun checkAndValidate(conversation: IMConversation, message: IMKitMessage): Boolean {
        if (!conversation.isSessionAvailable()) {
            return false
        }

        // 从db捞回来的消息需要按照消息体中的字段还原
        if (message.hasSendState(8)
            || message.messageId.isNotEmpty()
        ) {
            //已经校验过了,直接发送
            return true
        } else {
            //新构建的消息体
            if (message.sender.isEmpty()
                || message.receiver.isEmpty()
            ) {
                return false
            }
            val st = getRealTimestamp()
            // Only a missing or non-positive time is replaced, so a send time set by the caller is
            // kept.
            if (message.sendTs <= 0) {
                message.sendTs = st
            }
            // Direction is decided by comparing the sender with the logged-in account and not with
            // the conversation, so imContext must already hold the account.
            message.direct = if (message.sender == imContext!!.account) {
                1 //发出去的
            } else {
                2 //收到的
            }

            // Assigned after all checks have passed, so a message rejected above keeps an empty id
            // and is stamped again on the next attempt.
            message.messageId = NimMessage.createSequence()
            message.sceneFrom = conversation.sceneFrom
        }
        return true
    }

    /**
     * Runs on the receiver message thread. The voiceId becomes the messageId, so the call message
     * and every later event of the same call share one id. "call" and "heart_call" start a call,
     * and "rec" marks the stored call as answered. Each of these returns early. Any other action
     * ends a stored call, but only if isDialBefore accepts the stored log and the new event
     * together.
     */
    private fun handlerDialEvent(dialMessage: IMKitDialMessage, conversation: IMConversation, notify: Boolean) {
        scheduleReceiverMsgThread {
            val voiceId = dialMessage.voiceId
            dialMessage.messageId = voiceId
            when (dialMessage.action) {
                "call", "heart_call" -> {
                    LogUtils.o("dial event", "start call $dialMessage")
                    //busy
                    val hasDialMsg = imDataManager.hasDialByUid(dialMessage.receiver)
                    // The receiver already has a stored dial, so the new call is turned into
                    // "busy". A stored dial that was not self-sent is dropped, while a self-sent
                    // one stays.
                    if (hasDialMsg != null) {
                        if (!hasDialMsg.isSelfSend()) {
                            imDataManager.removeDialMessage(hasDialMsg.voiceId)
                        }
                        // The action is rewritten before dispatch, so listeners see "busy" and not
                        // the original "call".
                        dialMessage.action = "busy"
                        if (dialMessage.extType == "dial") {
                            updateConversation(notify, conversation, dialMessage)
                        }
                    } else {
                        // Stored by voiceId so that a later "rec" or ending action can find it.
                        imDataManager.putDialMessage(dialMessage)
                    }

                    eventDispatcher.dispatchDialEvent(dialMessage)
                    return@scheduleReceiverMsgThread
                }

                "rec" -> {
                    LogUtils.o("dial event", "answered the call $dialMessage")
                    val callLogMessage = imDataManager.getDialMessage(voiceId)
                    if (callLogMessage != null) {
                        // Mutates the stored log in place. The startCallTime set here is the base
                        // for voiceDuration when the call ends. Listeners receive the incoming
                        // message, not the stored one.
                        callLogMessage.action = "rec"
                        callLogMessage.startCallTime = getRealTimestamp()
                        eventDispatcher.dispatchDialEvent(dialMessage)
                        return@scheduleReceiverMsgThread
                    }
                    val msg = "no call log, voiceId : $voiceId"
                    LogUtils.o("dial event", msg)
                    // Without a stored log, listeners still get a "rec" dial message built for
                    // this voiceId, paired with DialException 1003.
                    eventDispatcher.dispatchDialEvent(
                        MessageBuilder.createDialMessage("", voiceId, "rec"),
                        DialException(1003, msg)
                    )
                    return@scheduleReceiverMsgThread
                }

                else -> {
                }
            }

            // Reached only for actions other than call, heart_call and rec. Without a stored log,
            // or when isDialBefore returns false, nothing is dispatched.
            val callLogMessage = imDataManager.getDialMessage(voiceId)
            if (callLogMessage == null) {
                LogUtils.o("dial event", "no call log")
            } else if (isDialBefore(callLogMessage, dialMessage)) {
                // Removed before dispatch, so a repeated end event for the same voiceId finds no
                // log and ends in the no-call-log branch.
                imDataManager.removeDialMessage(voiceId)
                eventDispatcher.dispatchDialEvent(dialMessage)

                //update conversation
                callLogMessage.run {
                    action = dialMessage.action
                    sendTs = dialMessage.sendTs
                    receiveTimestamp = dialMessage.receiveTimestamp
                    linkedId = dialMessage.linkedId
                    voiceType = dialMessage.voiceType
                    // The result is whole seconds since startCallTime. For example, a start of
                    // 1_000_000 ms and a current time of 1_065_500 ms give 65_500 / 1000 = 65,
                    // which is passed to formatCallDuration. If no "rec" arrived, the value starts
                    // from whatever startCallTime the stored log already held.
                    voiceDuration =
                        ((getRealTimestamp() - this.startCallTime) / 1000).toInt().formatCallDuration()
                }

                // Only extType "dial" is written into the conversation; other dial messages are
                // only dispatched.
                if (callLogMessage.extType == "dial") {
                    updateConversation(notify, conversation, callLogMessage)
                }
            }
        }
    }


    /**
     * Persists the call log and dispatches it as a message only when notify is set. The
     * conversation is then changed only if canToLastMessage accepts the log. The conversation is
     * persisted whenever it is changed, but a conversation-change event is sent only when the
     * effects helper asks for a new preview.
     */
    private fun updateConversation(
        notify: Boolean,
        conversation: IMConversation,
        callLogMessage: IMKitDialMessage
    ) {
        imDataManager.putMessage(callLogMessage)
        if (notify) {
            eventDispatcher.dispatchMessage(listOf(callLogMessage))
        }
        val c = if (conversation.canToLastMessage(callLogMessage)) {
            conversation
        } else {
            null
        }

        c?.run {
            lastMessage = callLogMessage
            // Falls back to the current time when the message carries no updateTime.
            updateTime = lastMessage?.updateTime ?: getRealTimestamp()
            if (getMsgEffectHelper().conversationNeedUpdatePreview(this)) {
                previewMessage = previewContentFromMessage(callLogMessage)
                eventDispatcher.dispatchConversationChange(this)
            }
            imDataManager.putConversation(this)
        }
    }

    /**
     * Dial messages are skipped entirely, because handlerDialEvent manages their storage. Every
     * other message gets a status event. Transient messages stop after that event and are never
     * stored. Callers that pass no conversation, such as the send callbacks in reallySendMessage,
     * update only the message row.
     */
    private fun messageStatusUpdate(message: IMKitMessage, conversation: IMConversation? = null) {
        if (message is IMKitDialMessage) {
            return // 通话消息的状态不在这里更新
        }
        eventDispatcher.dispatchMsgStatusChange(message)
        if (message.isTransient()) {
            return
        }

        imDataManager.putMessage(message)
        conversation?.run {
            val c = if (this.canToLastMessage(message)) {
                this
            } else {
                null
            }

            c?.run {
                lastMessage = message
                updateTime = lastMessage?.updateTime ?: getRealTimestamp()
                if (getMsgEffectHelper().conversationNeedUpdatePreview(this)) {
                    previewMessage = previewContentFromMessage(message)
                    // Unread counts rise only for messages not sent by this account that have
                    // state 3, and only when the preview was refreshed.
                    if (!message.isSelfSend() && message.hasSendState(3)) {
                        unReadCount += 1
                    }
                    eventDispatcher.dispatchConversationChange(this)
                }
                imDataManager.putConversation(this)
            }
        }
    }

    /**
     * Steps run in a fixed order: the transient flag, then dial handling, then the status choice,
     * then storage with the conversation update, then the notify dispatch. Status 1 marks a
     * message handed to reallySendMessage, whose callback later moves it to 3 or 2. Disabled
     * conversations fail with code 2 without contacting the transport, but their message is still
     * stored below.
     */
    @SuppressLint("CheckResult")
    internal fun performSendMessage(
        conversation: IMConversation,
        message: IMKitMessage,
        faker: Boolean, notify: Boolean, weakCallback: WeakReference<RequestCallback<IMKitMessage>?>
    ) {
        LogUtils.o("sendMessage", "$message")
        // Copied from the conversation before any storage step reads the message.
        message.transient__2 = conversation.isTransient()

        val isDial = (message is IMKitDialMessage)
        if (isDial) {
            // For a real send, notify is forced to true, so the call log reaches message listeners
            // even when the caller asked for no notification.
            handlerDialEvent(message as IMKitDialMessage, conversation, if (faker) notify else true) //不faker就发送dial事件
        }
        if (conversation.hasDisableStatus()) {
            message.sendStatus = 2
            weakCallback.get()?.onFailed(2)
        } else if (faker) {
            // 只存在本地，马上通知成功
            message.sendStatus = 3
            // A faker message is reported as successful before it is stored by the
            // messageStatusUpdate call below.
            weakCallback.get()?.onSuccess(message)
        } else {
            message.sendStatus = 1
            reallySendMessage(conversation, message, weakCallback)
        }
        // Runs after reallySendMessage has handed the message over. The transport callback later
        // calls messageStatusUpdate again with the final status.
        messageStatusUpdate(message, conversation)
        // Dial messages are excluded because handlerDialEvent dispatches them itself. System
        // messages go to the system-message channel.
        if (notify && !isDial) {
            when (message) {
                is IMKitSysMessage -> {
                    eventDispatcher.dispatchSystemMessage(listOf(message))
                }
                else -> {
                    eventDispatcher.dispatchMessage(listOf(message))
                }
            }
        }
    }

    /**
     * The transport callback updates only the message row and status event, with no conversation
     * passed. A conversation-change event is sent only when the conversation preview has the same
     * messageId. The caller's callback is held weakly, so results are dropped once the caller has
     * released it.
     */
    private fun reallySendMessage(
        conversation: IMConversation,
        message: IMKitMessage,
        weakCallback: WeakReference<RequestCallback<IMKitMessage>?>
    ) {
        val callback = object : RequestCallback<String> {
            override fun onSuccess(param: String) {
                message.sendStatus = 3
                messageStatusUpdate(message)
                if (message.messageId == conversation.previewMessage?.messageId) {
                    // Copies the delivered states into the preview, so the conversation list shows
                    // the new state without reloading.
                    conversation.previewMessage?.states = message.states
                    eventDispatcher.dispatchConversationChange(conversation)
                }
                weakCallback.get()?.onSuccess(message)
            }

            override fun onFailed(code: Int) {
                message.sendStatus = 2
                // Flag 8 lets checkAndValidate accept the message unchanged on a resend. Code
                // 24129 also adds flag 16.
                message.addStateFlags(8)
                if (code == 24129) {
                    message.addStateFlags(16)
                }
                messageStatusUpdate(message)
                if (message.messageId == conversation.previewMessage?.messageId) {
                    eventDispatcher.dispatchConversationChange(conversation)
                }
                weakCallback.get()?.onFailed(code)
            }

            override fun onException(exception: Throwable) {
                // Unlike onFailed, no state flags are added here; only the status becomes 2.
                message.sendStatus = 2
                messageStatusUpdate(message)
                if (message.messageId == conversation.previewMessage?.messageId) {
                    eventDispatcher.dispatchConversationChange(conversation)
                }
                weakCallback.get()?.onException(exception)
            }
        }

        // Without a transport, no callback ever runs, and the message stays at sendStatus 1.
        if (nimCore == null) {
            LogUtils.o("nimCore has not been initialized")
        }
        nimCore?.sendMessage(conversation, message, callback)
    }


    /**
     * Nothing happens if no data manager or conversation is found. A non-room conversation is only
     * reported, and exitRoom is still called. requireNotNull throws inside the scheduled callback
     * when no chat-room helper is registered.
     */
    fun exitChatRoom(conversationId: String) {
        getIMDataManager()?.getConversation(conversationId, callback = SchedulerCallback {
            it?.run {
                if (type != ConversationType.ROOM) {
                    try {
                        throw IllegalStateException("not is room conversation")
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        postCatchedException(Throwable("exitChatRoom not is room conversation"))
                    }
                }
                requireNotNull(customService.chatRoomHelper()) {
                    "please register chatRoomEventHelper first"
                }.exitRoom(this.sessionId.selfImId)
            }

        })
    }

    /**
     * The init check here and in the other fork methods does not block anything; the lazily
     * created service is returned either way.
     */
    fun forkAuthService(): AuthService {
        if (!init) {
            LogUtils.o("please init im sdk first")
        }
        return authService
    }

    fun forkConversationService(): ConversationService {
        if (!init) {
            LogUtils.o("please init im sdk first")
        }
        return conversationService
    }

    fun forkCustomService(): CustomService {
        if (!init) {
            LogUtils.o("please init im sdk first")
        }
        return customService
    }

    fun forkDialService(): DialService {
        if (!init) {
            LogUtils.o("please init im sdk first")
        }
        return dialService
    }

    fun forkMessageService(): MessageService {
        if (!init) {
            LogUtils.o("please init im sdk first")
        }
        return messageService
    }

    /**
     * Returns the dispatcher typed as IMObserveService, so the result is never null in spite of
     * the nullable type.
     */
    fun forkObserveService(): IMObserveService? {
        if (!init) {
            LogUtils.o("please init im sdk first")
        }

        return eventDispatcher
    }

    /**
     * Throws on imContext!! when no context exists. A new helper is built from customService on
     * every call and kept for logout to release.
     */
    fun getDownloadHelper(): IMKitLoadAttachmentHelper? {
      if(!init) {
          postCatchedException(Throwable("getDownloadHelper please init im sdk first"))
      }
        downloadHelper = customService.downloadHelper(imContext!!)
        return downloadHelper
    }


    /**
     * The init check does not stop the method. A context is built here only when none exists and
     * AppContext.d() returns an Application. It uses a fixed server config through
     * adapterToNimOptions. An existing context is never replaced, and without an Application the
     * result may be null.
     */
    fun getIMContext(): IMContext? {
        if (!init) {
            LogUtils.o("please init im sdk first")
            LogUtils.o("login","please init im sdk firstinit init:$init")
            ToastUtils.W("当前IM没有初始化")
        }
        val context: Context  = AppContext.d()
        if (context is Application){
            Log.i("IMCoreKit_","is application true")
           if (imContext == null){
               val serverConfig = ServerConfig(
                   connHost = "im.voice-service.example",
                   connPort = 9002
               )
               imContext =  IMContext(
                   context = context,
                   conversationService = null,
                   options = adapterToNimOptions(serverConfig)
               )
            }

        }
        return imContext
    }

    fun getIMCoreKitInit(): Boolean {
        return init
    }

    /**
     * Returns the existing manager when there is one. Otherwise it needs imContext!!, which throws
     * if absent, and a non-empty account. An empty account invokes issue and returns null. The
     * throw and catch above only report the missing init and never stop the method.
     */
    fun getIMDataManager(): IMDataManager? {
        if (!init) {

                try {
                    throw IllegalStateException("please init im sdk first")
                }catch (e : Exception){
                    postCatchedException(Throwable("getIMDataManager 00 please init im sdk first"))
                }

        }

        if (this::imDataManager.isInitialized) {
            return imDataManager
        } else {
            val account = imContext!!.account
            if (account.isEmpty()) {
                LogUtils.o("getIMDataManger", "please login or openLocalCache first")
                if(issue != null) {
                    issue?.invoke()
                }
                return null;
            }
            // Created without the third argument that openLocalCache passes as true.
            imDataManager = IMDataManager(imContext!!.context, account)
        }
        return imDataManager
    }

    fun getIMEventDispatcher(): IMEventDispatcher? {
        if (!init) {
            postCatchedException(Throwable("getIMEventDispatcher please init im sdk first"))
            LogUtils.o("openLocalCache please init im sdk first")
        }
        return eventDispatcher
    }

    fun getMessageParserHelper(): IMKitMessageParserHelper {
        return customService.messageParserHelper()
    }

    /**
     * messageStatusUpdate and updateConversation use this helper to decide whether a conversation
     * preview changes.
     */
    fun getMsgEffectHelper(): IMKitMsgEffectsHelper {
        return customService.messageEffectsHelper()
    }

    /**
     * Shares the instance lock with init, login, logout and syncMessage. Returns false when there
     * is no transport.
     */
    @Synchronized
    fun getNetQuality(): Boolean {
        if (nimCore == null) {
            LogUtils.o("nimCore has not been initialized")
        }
        return nimCore?.getNetQuality() ?: false
    }

    /**
     * May create the fallback context as a side effect of getIMContext.
     */
    fun getOptions(): IMOptions? {
        return getIMContext()?.options
    }

    fun getTimeHelper(): IMKitTimeHelper? {
        return customService.timeHelper()
    }

    /**
     * The check and set of init happen under the instance lock, so only the first call runs. The
     * flag is set before anything else, so an exception further down still leaves init true. Any
     * context from setPreInitContext or getIMContext is replaced here. The passport listener is
     * registered once per kit.
     */
    @Synchronized
    fun init(context: Application, options: IMOptions,invoke: (() -> Unit)?=null) {
        if (init) {
            return
        }

        init = true
        issue = invoke
        imContext = IMContext(
            context = context,
            conversationService = null,
            options = options
        )
        nimCore = NimlibImpl(imContext!!)
        nimCore!!.init()

        PassportManager.registerPassportEventListener(object : PassportEventListener {
            override fun onEvent(passportEvent: PassportEvent) {
                LogUtils.o("onEvent", "passportEvent $passportEvent")
                // Only the move from LOGOUT to LOGIN_OK_BIZ_NO_CONN counts as a restored login.
                // Any event whose new state is LOGOUT triggers logout.
                val loginRestored =
                    (passportEvent.nowState == PassportStateHolder.PassportState.LOGIN_OK_BIZ_NO_CONN)
                        && (passportEvent.prevState == PassportStateHolder.PassportState.LOGOUT)
                val loggedOut =
                    (passportEvent.nowState == PassportStateHolder.PassportState.LOGOUT)
                if (loginRestored) {
                    try {

                        // When passportInfo is null, uid?.toString() yields the text "null", and
                        // the token defaults to an empty string; login then applies its own check
                        // to them.
                        login(
                            LoginInfo(
                                passportEvent.passportInfo?.uid.toString(),
                                passportEvent.passportInfo?.token ?: ""
                            ), null
                        )
                        // 用户已经登录
                    }catch (e :Exception){
                        e.printStackTrace()
                    }


                } else if (loggedOut) {
                    // 用户已经登出
                    logout()
                }


            }
        })
    }

    /**
     * A missing conversation fails the future with NullPointerException, and a non-room
     * conversation fails it with IllegalStateException. When no chat-room helper is registered,
     * requireNotNull throws inside the scheduled callback and the future is not completed.
     */
    fun joinChatRoom(conversationId: String, retryCount: Int, future: SimpleResultFuture<String>) {
        getIMDataManager()?.getConversation(conversationId, callback = SchedulerCallback {
            if (it == null) {
                future.callback.onException(NullPointerException("please create conversation"))
            } else {
                if (it.type != ConversationType.ROOM) {
                    future.callback.onException(IllegalStateException("not is room conversation"))
                } else {
                    requireNotNull(customService.chatRoomHelper()) {
                        "please register chatRoomEventHelper first"
                    }.joinRoom(it.sessionId.selfImId, joinRoomCallback(future))
                }
            }

        })
    }


    /**
     * Runs under the instance lock, and every exception is caught and reported, never rethrown.
     * Without init, or with a LoginInfo that fails check(), it returns without touching the
     * future. The future is used only to reject a repeated login; success is not reported through
     * it here.
     */
    @Synchronized
    fun login(loginInfo: LoginInfo, future: SimpleResultFuture<LoginInfo>?) {
        try{
            if (!init) {
                LogUtils.o("login","please init im sdk firstinit init:$init")
                ToastUtils.W("当前IM没有初始化")
                postCatchedException(Throwable("please init im sdk first"))
                IMClientManager.instance.isIMClientInit
                return
            }

            LogUtils.o("login", "info: $loginInfo")

            if (loginInfo.check()) {
            } else {
                LogUtils.o("login", "please check loginInfo $loginInfo")
                ToastUtils.W("im 登陆失败，没有token")

                IMClientManager.instance.isIMClientInit
                return
            }

            if (imContext != null && !imContext!!.canReLogin()) {
                LogUtils.o("login", "not re-call login")
                future?.callback?.onException(IllegalStateException("not re-call login"))
                return
            }

            // Records the login on the context before the data manager is opened. sendMessage and
            // openLocalCache later read this through isCallLogin.
            imContext?.callLogin(loginInfo)

            val account = loginInfo.account
            imContext?.run {
                // The data-manager step is skipped when the context has no Android context. An
                // existing manager is kept only if checkAccountAvailable accepts the account;
                // otherwise it is released and rebuilt.
                context?.run {
                    if (this@IMCoreKit::imDataManager.isInitialized) {
                        if (!imDataManager.checkAccountAvailable(account, false)) {
                            imDataManager.release()
                            imDataManager = IMDataManager(imContext!!.context, account)
                        }
                    } else {
                        imDataManager = IMDataManager(imContext!!.context, account)
                    }
                }
            }
            if (nimCore == null) {
                LogUtils.o("nimCore has not been initialized")
            }
            // The handler is installed before the transport login starts, so events from the login
            // reach it. Its first access here builds it from the current imContext.
            nimCore?.setObserverHandler(messageHandler)
            nimCore?.login(loginInfo)

        }catch (e : java.lang.Exception){
            e.printStackTrace()
            postCatchedException(Throwable(e))
        }
    }

    /**
     * Releases the transport, the context login, dispatcher listeners and the last download
     * helper. imDataManager and the init flag are left as they are, so a later login with the same
     * account can reuse the manager.
     */
    @Synchronized
    fun logout() {
        if (nimCore == null) {
            LogUtils.o("nimCore has not been initialized")
        }
        nimCore?.logout()
        imContext?.logout()
        eventDispatcher.release()

        downloadHelper?.release()
    }

    /**
     * Returns false and leaves the manager alone once login has been called on the context.
     * Otherwise it ensures a manager for the account created with the extra true argument,
     * rebuilding it when checkAccountAvailable rejects the account. Throws on imContext!! when no
     * context exists.
     */
    fun openLocalCache(account: String): Boolean {
        if (!init) {
            postCatchedException(Throwable("openLocalCache please init im sdk first"))
            LogUtils.o("openLocalCache please init im sdk first")
        }


        if (this::imDataManager.isInitialized) {
            if (imContext!!.isCallLogin()) {
                return false
            }
            if (!imDataManager.checkAccountAvailable(account, true)) {
                imDataManager.release()
                imDataManager = IMDataManager(imContext!!.context, account, true)
            }
        } else {

            imDataManager = IMDataManager(imContext!!.context, account, true)
        }
        return true
    }

    /**
     * startTime and endTime are multiplied by 1000 to match item timestamps, and each timestamp is
     * divided by 1000 before parsing. The parser therefore sees the caller's unit. Results are
     * parsed on the sender message thread. A missing JSON field or a failed cast reaches
     * future.onException.
     */
    fun pullChatRoomMessageHistory(
        conversationId: String,
        startTime: Long,
        endTime: Long,
        @IntRange(from = 0, to = 100) limit: Int,
        oldDirection: Boolean,
        future: SimpleResultFuture<List<IMKitMessage>>,
        type: Int
    ) {
        getIMDataManager()?.getConversation(conversationId, callback = SchedulerCallback {
            it?.run {
                requireNotNull(customService.chatRoomHelper()) {
                    "please register chatRoomEventHelper first"
                }.pullChatRoomMessageHistory(
                    type,
                    sessionId.selfImId,
                    startTime * 1000,
                    limit,
                    object : RequestCallback<List<Parcelable>> {
                        override fun onSuccess(param: List<Parcelable>) {
                            scheduleSenderMsgThread {
                                try {
                                    val messages = ArrayList<IMKitMessage>()
                                    val jsonArray =
                                        (param.toJsonString().toEntity(JsonArray::class.java) as JsonArray?)
                                    jsonArray?.run {
                                        forEach {
                                            val jsonObject = it.asJsonObject
                                            val timestamp = jsonObject["timestamp"].asLong
                                            val json = jsonObject["content"].asString
                                            val chatType = jsonObject["msgType"].asString
                                            val src = jsonObject["mFrom"].asString
                                            val sessionId = jsonObject["mTo"].asString
                                            val messageId = jsonObject["mMid"].asString

                                            // Filtering applies only when endTime is positive. For
                                            // example, endTime 1_700 gives a bound of 1_700_000.
                                            // With oldDirection, an item at 1_699_999 is dropped;
                                            // without it, an item at 1_700_001 is dropped.
                                            if (endTime > 0 &&
                                                ((oldDirection && timestamp < endTime * 1000)
                                                        || (!oldDirection && timestamp > endTime * 1000))
                                            ) {
                                                // 丢弃超出时间范围的消息
                                            } else {
                                                //解析逻辑
                                                val msg = getMessageParserHelper().parse(
                                                    true,
                                                    (timestamp / 1000),
                                                    json,
                                                    3,
                                                    chatType,
                                                    src,
                                                    sessionId,
                                                    messageId
                                                )

                                                // A parse may yield several messages or none, and
                                                // all returned messages are kept in order.
                                                msg?.let { m ->
                                                    messages.addAll(m)
                                                }
                                            }

                                        }

                                    }

                                    // Sorting happens only for oldDirection with more than one
                                    // message, using sortByDescendingComparator.
                                    if (oldDirection) {
                                        if (messages.size > 1) {
                                            messages.sortWith(sortByDescendingComparator())
                                        }
                                    }
                                    future.callback.onSuccess(messages)
                                } catch (ex: Exception) {
                                    future.callback.onException(ex)
                                }
                            }

                        }

                        override fun onFailed(code: Int) {
                            future.callback.onFailed(code)
                        }

                        override fun onException(exception: Throwable) {
                            future.callback.onException(exception)
                        }
                    }
                )
            }
        })


    }

    /**
     * Parsing happens on the receiver message thread, using the current time and empty source,
     * session, extension and id values. A null parse ends silently without calling callback. Each
     * step is nested in the previous one's callback, so the message table exists before the insert
     * and saveMessageCallback runs after it. imDataManager is read directly and throws if it was
     * never created.
     */
    fun saveMessageToLocalAndDB(
        json: String,
        allowSystem: Boolean,
        chatType: Int,
        conversationId: String,
        updateSessionId: String,
        callback: SchedulerCallback<IMKitMessage>? = null
    ) {
        scheduleReceiverMsgThread {
            val msg = parseMessage(
                notify = allowSystem,
                what = System.currentTimeMillis(),
                json = json,
                chatType = chatType,
                source = "",
                sessionId = "",
                extension = "",
                messageId = ""
            )
            msg?.let {
                val messages = mutableListOf(msg)
                imDataManager.checkCreateMessageTable(conversationId, SchedulerCallback(
                    receiver = receiverSingleScheduler,
                    execute = {
                        imDataManager.putMessages(
                            messages,
                            SchedulerCallback(
                                receiver = receiverSingleScheduler,
                                execute = saveMessageCallback(
                                    conversationId,
                                    updateSessionId,
                                    messages,
                                    callback,
                                    msg
                                )
                            )
                        )
                    }
                ))
            }
        }

    }

    /**
     * getIMDataManager runs first and may create the manager. The send then requires that login
     * was called on the context, or the callback gets IllegalStateException. An empty
     * conversationId is only reported, and the lookup still proceeds with it.
     */
    fun sendMessage(
        message: IMKitMessage,
        faker: Boolean,
        notify: Boolean,
        callback: RequestCallback<IMKitMessage>? = null
    ) {

        val dm = getIMDataManager()
        if (!imContext!!.isCallLogin()) {
            callback?.onException(IllegalStateException("please call login first"))
            return
        }
        val conversationId = message.conversationId
        if (conversationId.isEmpty()) {
            postCatchedException(Throwable("sendMessage message for conversationId not is null"))
            LogUtils.o("message for conversationId not is null")
        }
        // Held weakly, so the send does not keep the caller alive, and results are dropped once
        // the caller lets go.
        val weakCallback = WeakReference(callback)
        dm?.getConversation(conversationId, callback = SchedulerCallback(
            receiver = senderScheduler,
            execute = {
                if (it == null) {
                    // A missing conversation shows only a toast; the callback is never called.
                    ToastUtils.W("please create conversation: ${conversationId}\\n message: ${message}")
                } else {
                    // The table is created before validation, so the storage steps in
                    // performSendMessage have a place to write.
                    dm.checkCreateMessageTableBlock(conversationId)
                    // A faker message is sent even when validation fails, but checkAndValidate
                    // still runs first and may stamp it.
                    if (!checkAndValidate(it, message) && !faker) {
                        Log.e(
                            "IMCoreKit_",
                            "error argument, sessionId: ${it.sessionId}, senderId: ${message.sender}, receiverId: ${message.receiver}"
                        )

                    } else {
                        performSendMessage(it, message, faker, notify, weakCallback)
                    }
                }
            }
        ))

    }

    var count = 0

    /**
     * Sets a context without a transport or the init flag. getIMContext keeps it because it is not
     * null, and init later replaces it.
     */
    fun setPreInitContext(context: Application, options: IMOptions) {
        imContext = IMContext(
            context = context,
            conversationService = null,
            options = options
        )
    }

    /**
     * onResult is never called when there is no transport.
     */
    @Synchronized
    fun syncMessage(onResult: (Int) -> Unit) {
        if (nimCore == null) {
            LogUtils.o("nimCore has not been initialized")
        }
        nimCore?.syncMessage(onResult)
    }

    /**
     * Only a message with a blank srcUrl is uploaded; any other message gets Completable.s(). A
     * missing upload helper throws at call time rather than returning an error Completable. An
     * empty path yields error 1100, and a path that is not a file yields error 1101.
     */
    fun uploadAttachmentByMsg(message: IMKitMediaMessage): Completable {
        return if (message.srcUrl.isBlank()) {
            val uploadHelper = customService.uploadHelper()
            if (uploadHelper == null) {
                throw IllegalArgumentException("please register uploadAttachmentListener first")
            }

            message.srcPath.run {
                if (this.isEmpty()) {
                    return Completable.P(
                        UploadAttachmentException(
                            1100,
                            "Empty media file path, $message"
                        )
                    )
                }
                // A null from getFileByPath counts as invalid and leads to error 1101.
                val file = this.getFileByPath()
                if (file?.isFile == true) {
                    return uploadHelper.uploadAttachment(
                        message,
                        this,
                        message.type
                    ).K(
                        uploadAttachmentByMsgHandler(message)
                    ).h {
                        LogUtils.o(
                            "uploadAttach",
                            "upload file success and copy result is " + copyFile(
                                message.srcPath.getFileByPath(),
                                File(File(imContext!!.sdkRootPath, message.type), file.name)
                            )
                        )
                        it.onComplete()
                    }

                } else {
                    return Completable.P(
                        UploadAttachmentException(
                            1101,
                            "Invalid media path: ${file?.absolutePath}"
                        )
                    )
                }
            }
        } else {
            return Completable.s()
        }
    }
}
