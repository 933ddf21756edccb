/*
 * Runs the IM client for one account at a time. init builds an IMContext and a NimlibImpl core and
 * subscribes to Passport events that drive automatic login, recovery and logout. login and logout
 * build or tear down the per-account IMDataManager, user cache, dispatcher and send scope.
 * accountGeneration is bumped by every login, switch and logout, and asynchronous work captures it
 * with the account and checks isAccountContextCurrent before writing or reporting, so late results
 * of an earlier account are dropped. Outgoing messages are staged by persistOutgoingBeforeSend,
 * then go through performSendMessage and reallySendMessage, where a timeout and the core callback
 * race and an AtomicBoolean lets only the first outcome finish the message.
 */
package com.solvimex.im.nim.core

import android.annotation.SuppressLint
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import androidx.annotation.IntRange
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.solvimex.im.framework.imbase.app.AppContext
import com.solvimex.im.framework.passport.PassportEvent
import com.solvimex.im.framework.passport.PassportEventListener
import com.solvimex.im.framework.passport.PassportInfo
import com.solvimex.im.framework.passport.PassportInfoService
import com.solvimex.im.framework.passport.PassportManager
import com.solvimex.im.framework.passport.PassportStateHolder
import com.solvimex.im.nim.IMAccountDataDiagnostics
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.IMStatusCode
import com.solvimex.im.nim.core.config.IMOptions
import com.solvimex.im.nim.core.config.LoginInfo
import com.solvimex.im.nim.core.config.ServerConfig
import com.solvimex.im.nim.core.conversation.ConversationManager
import com.solvimex.im.nim.core.imlib.NimlibImpl
import com.solvimex.im.nim.core.impl.AuthServiceImpl
import com.solvimex.im.nim.core.impl.ConversationServiceImpl
import com.solvimex.im.nim.core.impl.IMCustomServiceImpl
import com.solvimex.im.nim.core.impl.DialServiceImpl
import com.solvimex.im.nim.core.impl.MessageServiceImpl
import com.solvimex.im.nim.data.ChatRetentionDeletion
import com.solvimex.im.nim.data.IMDataManager
import com.solvimex.im.nim.listener.IMObserver
import com.solvimex.im.nim.listener.RequestCallback
import com.solvimex.im.nim.listener.SchedulerCallback
import com.solvimex.im.nim.listener.SimpleResultFuture
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMKitDialMessage
import com.solvimex.im.nim.message.IMKitMediaMessage
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.IMKitSysMessage
import com.solvimex.im.nim.message.IMSessionID
import com.solvimex.im.nim.message.utils.ConversationType
import com.solvimex.im.nim.service.AuthService
import com.solvimex.im.nim.service.ConversationService
import com.solvimex.im.nim.service.CustomService
import com.solvimex.im.nim.service.DialService
import com.solvimex.im.nim.service.IMObserveService
import com.solvimex.im.nim.service.MessageService
import com.solvimex.im.nim.service.utils.IMKitLoadAttachmentHelper
import com.solvimex.im.nim.service.utils.IMKitMessageParserHelper
import com.solvimex.im.nim.service.utils.IMKitMsgEffectsHelper
import com.solvimex.im.nim.service.utils.IMKitTimeHelper
import com.solvimex.im.nim.service.utils.UploadAttachmentException
import com.solvimex.im.nim.utils.UserCacheManager
import com.solvimex.im.nim.utils.getRealTimestamp
import com.solvimex.im.nim.utils.canToLastMessage
import com.solvimex.im.nim.utils.isTransient
import com.solvimex.im.nim.utils.previewContentFromMessage
import com.solvimex.im.nim.utils.parseMessage
import com.solvimex.im.nim.utils.getFileByPath
import com.solvimex.im.nim.utils.copyFile
import com.solvimex.im.nim.utils.scheduleReceiverMsgThread
import com.solvimex.im.nim.utils.scheduleSenderMsgThread
import com.solvimex.im.nim.utils.getReceiverSingleScheduler
import com.solvimex.im.nim.utils.getSenderScheduler
import com.solvimex.im.nimlib.MessageLocalError
import com.solvimex.im.nimlib.NimLibSdk
import com.solvimex.im.nimlib.utils.postCatchedException
import io.reactivex.Completable
import io.reactivex.CompletableSource
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

class IMCoreKit {
    companion object {
        private const val TAG = "IMCoreKit"
        /**
         * These are negative local result codes. CODE_SEND_TIMEOUT reaches send callbacks through
         * onFailed from both the staging timeout and the network timeout. CODE_SYNC_INVALID_STATE
         * is what syncMessage reports when any of its preconditions fails.
         */
        private const val CODE_SEND_TIMEOUT = -10001
        private const val CODE_SYNC_ACCOUNT_CHANGED = -10002
        private const val CODE_SYNC_INVALID_STATE = -10003
        /**
         * This delay is applied separately by persistOutgoingBeforeSend and by reallySendMessage,
         * so a send can wait up to 10 s for the local write and another 10 s for the core before
         * it is failed.
         */
        private const val SEND_TIMEOUT_MS = 10_000L
        /**
         * A login pipeline younger than this is left alone by ensureLoginConnection. The watchdog
         * in login fires 1 s later (16 000 ms), so by then any pipeline still running for that
         * login counts as stuck.
         */
        private const val LOGIN_PIPELINE_STUCK_TIMEOUT_MS = 15_000L
    }

    /**
     * This flag is set once by init and is not cleared by logout. It is volatile so the
     * unsynchronized getters see it from any thread. When it is false, ensureInitialized reports
     * the caller but most methods still continue.
     */
    @Volatile
    private var initialized: Boolean = false

    /**
     * This holds the account opened by openLocalCache without a login. getIMDataManager falls back
     * to it only while the context has no account, and login and logout clear it.
     */
    @Volatile
    private var localCacheAccount: String = ""

    /**
     * This is checked with ::imDataManager.isInitialized before use. It is swapped whenever
     * checkAccountAvailable fails for the wanted account. release() leaves the field set, so
     * getIMDataManager also tests its release flag before reusing it.
     */
    internal lateinit var imDataManager: IMDataManager
    /**
     * This stays null until init. Paths that need the core go through logIfNimCoreNull first.
     */
    internal var nimCore: NimlibImpl? = null
    /**
     * This can be set by init, by setPreInitContext or lazily by getIMContext. Its account and
     * status are the reference that isAccountContextCurrent and the login logic compare against.
     */
    internal var imContext: IMContext? = null
    /**
     * This is invoked by getIMDataManager when neither a login account nor a local-cache account
     * is known.
     */
    private var issue: (() -> Unit)? = null
    /**
     * This keeps the last helper returned by getDownloadHelper so that logout and an account
     * switch can release it.
     */
    internal var downloadHelper: IMKitLoadAttachmentHelper? = null

    /**
     * This flag stops a repeated Passport login-success event from logging the same uid in twice.
     * It is reset by logout and by a Passport logout, and it is reset when a different uid logs
     * in.
     */
    @Volatile
    private var autoLoginDone = false

    /**
     * The uid of the last automatic login. A login-success event whose uid differs from it
     * triggers logout before the new login.
     */
    @Volatile
    private var lastAutoLoginUid: String? = null

    /**
     * This is the elapsedRealtime stamp of the last login call. Zero means no pipeline, and
     * ensureLoginConnection then treats the elapsed time as Long.MAX_VALUE.
     */
    @Volatile
    private var loginPipelineStartedAt: Long = 0L

    /**
     * This is paired with loginPipelineStartedAt. The stamp counts only if this matches the
     * account in the current loginInfo; otherwise the pipeline is treated as stuck.
     */
    @Volatile
    private var loginPipelineAccount: String = ""

    /**
     * This is the last time requestSendRecovery asked for a reconnect. It limits those requests to
     * one per 1000 ms across all senders.
     */
    private val lastSendRecoveryRequestAt = AtomicLong(0)
    /**
     * This is a var because releaseSendMessageScope cancels the job on logout or switch, and
     * ensureSendScopeActive then builds a fresh job and scope before the next send timeout is
     * launched.
     */
    private var sendMessageJob: CompletableJob = SupervisorJob()
    private var sendMessageScope = CoroutineScope(sendMessageJob + Dispatchers.IO)
    /**
     * Send and staging timeouts are posted here, and runOnSendMain uses it to move send results
     * onto the main thread.
     */
    internal val mainHandler = Handler(Looper.getMainLooper())
    /**
     * This is set by recoverLoginAfterConnectionSuspended so only one Passport-driven recovery
     * login runs. It is cleared on a thrown login, a Passport logout, a LOGIN_OK_BIZ_OK_CONN event
     * or onAutoRecoveryAttemptFinished.
     */
    private val autoRecoveryLoginInFlight = AtomicBoolean(false)
    /**
     * This allows one ensureLoginConnectionAsync coroutine at a time; the finally block in that
     * coroutine resets it.
     */
    internal val connectionRecoveryInFlight = AtomicBoolean(false)
    /**
     * This is kept apart from the send scope, so the cancel done by logout does not stop
     * connection recovery work.
     */
    private val connectionRecoveryScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * This ensures only one caller of ensureLoginConnection restarts a stalled login. Other
     * callers return true while a restart is under way.
     */
    private val loginPipelineRecoveryInFlight = AtomicBoolean(false)

    // bumped on every login/logout/account switch so that late async work can detect a stale account
    internal val accountGeneration = AtomicLong(0)

    /**
     * The services are created lazily on first use. The fork methods return them even before init,
     * so they can exist while nothing else does.
     */
    private val authService: AuthService by lazy { AuthServiceImpl() }

    private val conversationService: ConversationService by lazy { ConversationServiceImpl() }

    private val messageService: MessageService by lazy { MessageServiceImpl() }

    private val dialService: DialService by lazy { DialServiceImpl() }

    private val customService: IMCustomServiceImpl by lazy { IMCustomServiceImpl() }

    /**
     * This is one instance for the whole kit. logout and an account switch call release() on it
     * but keep the same object, which is also what forkObserveService hands out.
     */
    internal val eventDispatcher: IMEventDispatcher by lazy { IMEventDispatcher() }

    /**
     * This needs imContext at first access and throws if neither init nor setPreInitContext ran
     * before that. It keeps the context it was built with, so a later replacement of imContext
     * does not reach it.
     */
    internal val messageHandler: IMMessageHandler by lazy {
        val ctx = imContext
            ?: throw IllegalStateException("IMMessageHandler init: imContext is null, please call IMCoreKit.init first")
        IMMessageHandler(ctx, eventDispatcher)
    }


    /**
     * This reports only whether init ran; it says nothing about login or connection state.
     */
    fun getIMCoreKitInit(): Boolean {
        return initialized
    }

    /**
     * Like the other fork methods, this only reports and logs when init has not run; it still
     * returns the lazily built service.
     */
    fun forkAuthService(): AuthService {
        if (!ensureInitialized("forkAuthService")) {
            LogUtils.e(TAG, "forkAuthService: im sdk not init")
        }
        return authService
    }

    fun forkConversationService(): ConversationService {
        if (!ensureInitialized("forkConversationService")) {
            LogUtils.e(TAG, "forkConversationService: im sdk not init")
        }
        return conversationService
    }

    fun forkCustomService(): CustomService {
        if (!ensureInitialized("forkCustomService")) {
            LogUtils.e(TAG, "forkCustomService: im sdk not init")
        }
        return customService
    }

    fun forkMessageService(): MessageService {
        if (!ensureInitialized("forkMessageService")) {
            LogUtils.e(TAG, "forkMessageService: im sdk not init")
        }
        return messageService
    }

    fun forkDialService(): DialService {
        if (!ensureInitialized("forkDialService")) {
            LogUtils.e(TAG, "forkDialService: im sdk not init")
        }
        return dialService
    }

    /**
     * This is declared nullable but returns the lazy eventDispatcher, which is never null here.
     */
    fun forkObserveService(): IMObserveService? {
        if (!ensureInitialized("forkObserveService")) {
            LogUtils.e(TAG, "forkObserveService: im sdk not init")
        }
        return eventDispatcher
    }

    /**
     * The dial event is handled on the receiver thread. It is dropped silently when
     * getIMDataManager returns null, for example when no account is known.
     */
    private fun handlerDialEvent(dialMessage: IMKitDialMessage, conversation: IMConversation, notify: Boolean) {
        getIMDataManager()?.let { _imDataManager ->
            scheduleReceiverMsgThread(DialEventHandler(dialMessage, _imDataManager, this, notify, conversation))
        }
    }

    fun getIMEventDispatcher(): IMEventDispatcher? {
        if (!this.ensureInitialized("getIMEventDispatcher")) {
            LogUtils.e(TAG, "getIMEventDispatcher please init im sdk first")
        }
        return eventDispatcher
    }

    /**
     * Only the first call does anything; later calls with other options or another issueHandle are
     * ignored because of the initialized check under the lock.
     */
    @Synchronized
    fun init(
        context: Application,
        options: IMOptions,
        issueHandle: (() -> Unit)? = null
    ) {
        if (initialized) {
            return
        }

        initialized = true

        issue = issueHandle

        // This replaces any context from setPreInitContext; the context starts without an account.
        imContext = IMContext(context, null, options)
        nimCore = NimlibImpl(imContext!!).apply {
            init()
        }

        //监听通行证登录成功后，自动登录IM
        PassportManager.registerPassportEventListener(object : PassportEventListener{
            // Each event is processed in this order: stale-uid filter, connection-suspended
            // recovery, login success (with account-switch handling), logout, and the clearing of
            // the recovery flag once the business connection is up.
            override fun onEvent(passportEvent: PassportEvent) {
                LogUtils.e(TAG, "onEvent passportEvent=$passportEvent")
                // 是否是logout
                val isLogoutEvent = passportEvent.nowState == PassportStateHolder.PassportState.LOGOUT
                // 是否是登录成功
                val isLoginSuccess = passportEvent.nowState == PassportStateHolder.PassportState.LOGIN_OK_BIZ_NO_CONN &&
                    passportEvent.prevState == PassportStateHolder.PassportState.LOGOUT &&
                    passportEvent.passportInfo != null
                // Example: an event for uid "42" while the Passport service reports "7" is
                // ignored. The check is skipped when either side is "0" or the event uid is empty,
                // and it never applies to LOGOUT events.
                val eventUid = passportEvent.passportInfo?.uid ?: ""
                val currentUid = PassportManager.getService(PassportInfoService::class).getUid().toString()
                if (!isLogoutEvent && eventUid.isNotEmpty() && eventUid != "0" && currentUid != "0" && eventUid != currentUid) {
                    LogUtils.w(
                        TAG,
                        "ignore stale passport event eventUid=$eventUid currentUid=$currentUid state=${passportEvent.nowState}"
                    )
                    return
                }
                // Recovery runs for LOGIN_OK_BIZ_NO_CONN_SUP, or for LOGIN_OK_BIZ_NO_CONN reached
                // from any state other than LOGOUT. A NO_CONN reached from LOGOUT is a fresh login
                // and is handled by the isLoginSuccess branch below instead.
                if (passportEvent.passportInfo != null &&
                    (passportEvent.nowState == PassportStateHolder.PassportState.LOGIN_OK_BIZ_NO_CONN_SUP ||
                        (passportEvent.nowState == PassportStateHolder.PassportState.LOGIN_OK_BIZ_NO_CONN &&
                            passportEvent.prevState != PassportStateHolder.PassportState.LOGOUT))
                ) {
                    recoverLoginAfterConnectionSuspended(passportEvent.passportInfo)
                }
                if (isLoginSuccess) {
                    // An earlier automatic login for another uid is torn down first. logout bumps
                    // the generation and releases the old account's data, and the branch below
                    // then logs the new uid in.
                    if (autoLoginDone && eventUid.isNotEmpty() && eventUid != lastAutoLoginUid) {
                        LogUtils.e(TAG, "account switched, lastUid=$lastAutoLoginUid, currentUid=$eventUid, reset auto login state")
                        autoLoginDone = false
                        logout("passport_account_switch")
                    }
                    if (autoLoginDone) {
                        // 已经自动登录过，跳过
                    } else {
                        autoLoginDone = true
                        lastAutoLoginUid = eventUid
                        try {
                            val uid = eventUid
                            val token = passportEvent.passportInfo?.token ?: ""
                            LogUtils.e(TAG, "auto login, uid=$uid, tokenEmpty=${token.isEmpty()}")
                            // The future is null, so the result of this automatic login is visible
                            // only through status changes, not through a callback.
                            login(LoginInfo(uid, token), null)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            postCatchedException(Throwable("IM auto login error: $e"))
                        }
                    }
                } else if (isLogoutEvent) {
                    // Clearing the recovery flag here lets the next Passport session start its own
                    // recovery login.
                    autoRecoveryLoginInFlight.set(false)
                    autoLoginDone = false
                    lastAutoLoginUid = null
                    logout("passport_logout")
                }
                // A fully connected Passport state ends any recovery attempt, so a later
                // suspension can trigger a new one.
                if (passportEvent.nowState == PassportStateHolder.PassportState.LOGIN_OK_BIZ_OK_CONN) {
                    autoRecoveryLoginInFlight.set(false)
                }
            }
        })
    }

    /**
     * This only sets the context. No core is built, no Passport listener is registered and
     * initialized stays false, so init still runs fully later and replaces this context.
     */
    fun setPreInitContext(context: Application, options: IMOptions) {
        imContext = IMContext(context, null, options)
    }

    /**
     * The method returns early when the credentials are empty, the uid is blocked, the status asks
     * for a fresh login, or a recovery is already in flight. A pipeline in LOGINING, CONNECTING or
     * SYNCING is handed to ensureLoginConnection instead of starting a second login. Otherwise the
     * status is downgraded to NET_BROKEN and login runs. The in-flight flag stays set after login
     * returns.
     */
    private fun recoverLoginAfterConnectionSuspended(passportInfo: PassportInfo) {
        val uid = passportInfo.uid
        val token = passportInfo.token
        if (uid.isEmpty() || token.isEmpty()) {
            return
        }
        if (NimLibSdk.isTerminalAuthBlocked(uid)) {
            return
        }
        val status = imContext?.status ?: IMStatusCode.UNLOGIN
        if (status.shouldReLogin()) {
            return
        }
        // These states mean a login is already under way, so this path only checks it for a stall
        // rather than calling login again.
        if (status == IMStatusCode.LOGINING || status == IMStatusCode.CONNECTING || status == IMStatusCode.SYNCING) {
            ensureLoginConnection("passport_connection_suspended")
            return
        }
        // compareAndSet makes concurrent events race for a single recovery, and the losers return
        // here.
        if (!autoRecoveryLoginInFlight.compareAndSet(false, true)) {
            return
        }
        if (status != IMStatusCode.UNLOGIN && status != IMStatusCode.NET_BROKEN) {
            imContext?.status = IMStatusCode.NET_BROKEN
        }
        LogUtils.w(TAG, "auto recover IM login after Passport connection suspended account=$uid")
        try {
            login(LoginInfo(uid, token), null)
        } catch (e: Throwable) {
            autoRecoveryLoginInFlight.set(false)
            LogUtils.e(TAG, "auto recover IM login failed: ${e.message}", e)
        }
    }

    /**
     * The steps are: validate, detect an account switch and tear the old account down, bump the
     * generation, arm a watchdog, make sure an IMDataManager exists for the target account, then
     * start the core login once that database is ready. All failures before the core call go to
     * the future's onException.
     */
    @Synchronized
    fun login(loginInfo: LoginInfo, future: SimpleResultFuture<LoginInfo>?) {
        try {
            if (!this.ensureInitialized("login")) {
                ToastUtils.showShort("当前IM没有初始化");
                IMClientManager.instance.isIMClientInit();
                return
            }

            LogUtils.e(TAG, "login info: account=${loginInfo.account}, tokenEmpty=${loginInfo.token.isEmpty()}")

            if (!loginInfo.check()) {
                LogUtils.e(TAG, "login: please check loginInfo $loginInfo")
                ToastUtils.showShort("IM 登录失败，没有 token");
                IMClientManager.instance.isIMClientInit();
                future?.getCallback()?.onException(IllegalStateException("please check loginInfo"))
                return
            }

            // Example: a current account "a" and a target "b" is a switch. A current account of ""
            // is not a switch, even if the target differs.
            val currentAccount = imContext?.account.orEmpty()
            val targetAccount = loginInfo.account
            val shouldSwitchAccount = currentAccount.isNotEmpty() && currentAccount != targetAccount
            // When the context refuses a re-login for the same account, the call is rejected. An
            // account switch bypasses this check, because the old account is torn down first.
            if (imContext?.canReLogin() == false && !shouldSwitchAccount) {
                LogUtils.e(TAG, "login: not re-call login")
                future?.getCallback()?.onException(IllegalStateException("not re-call login"))
                return
            }

            // The old account's runtime is torn down before anything is built for the new one. The
            // generation bump makes every in-flight send, save or sync of the old account fail its
            // isAccountContextCurrent check.
            if (shouldSwitchAccount) {
                LogUtils.i(
                    TAG,
                    "seamless account switch previous=$currentAccount requested=$targetAccount"
                )
                accountGeneration.incrementAndGet()
                if (::imDataManager.isInitialized) {
                    imDataManager.release()
                }
                UserCacheManager.release("direct_account_switch")
                eventDispatcher.release()
                downloadHelper?.release()
                releaseSendMessageScope()
                NimLibSdk.logoutAndReset()
                imContext?.logout()
                IMAccountDataDiagnostics.report(
                    "IM无缝切号隔离",
                    "旧账号运行态已失效并切换新账号",
                    mapOf("previous_account" to currentAccount, "requested_account" to targetAccount)
                )
            }

            // This second bump gives this login its own generation. A later login or logout
            // changes it, which turns this login's watchdog and its database-ready callback into
            // no-ops.
            val loginGeneration = accountGeneration.incrementAndGet()
            localCacheAccount = ""

            imContext?.callLogin(loginInfo)
            // The pipeline markers are set right after callLogin, so ensureLoginConnection
            // measures the age of this login from here.
            loginPipelineAccount = targetAccount
            loginPipelineStartedAt = SystemClock.elapsedRealtime()
            // The watchdog fires 16 s later on the main thread. It does nothing if another login
            // or logout happened, the account changed, the login succeeded, or the status needs a
            // fresh login. Otherwise it asks ensureLoginConnection to restart the login.
            mainHandler.postDelayed({
                if (loginGeneration != accountGeneration.get()) {
                    return@postDelayed
                }
                if (imContext?.account != targetAccount || imContext?.status == IMStatusCode.LOGIN_SUCCESS) {
                    return@postDelayed
                }
                if (imContext?.status?.shouldReLogin() == true) {
                    return@postDelayed
                }
                ensureLoginConnection("login_pipeline_watchdog")
            }, LOGIN_PIPELINE_STUCK_TIMEOUT_MS + 1_000L)
            // An existing manager is reused only if it belongs to the target account. Otherwise it
            // is released and rebuilt. loginDataManager stays null only when the context has no
            // Android context.
            var loginDataManager: IMDataManager? = null
            if (imContext?.context != null) {
                if (::imDataManager.isInitialized) {
                    if (!imDataManager.checkAccountAvailable(targetAccount, false)) {
                        imDataManager.release()

                        imDataManager = IMDataManager(imContext?.context!!, targetAccount)
                    }
                } else {
                    imDataManager = IMDataManager(imContext?.context!!, targetAccount)
                }
                loginDataManager = imDataManager
            }
            // The account's user profile cache (peer names and avatars) opens with its IM data; logout closes it.
            if (UserCacheManager.stateFor(targetAccount) == UserCacheManager.State.CLOSED) UserCacheManager.setUserDao(targetAccount, "im_login")

            // logIfNimCoreNull returns true when the core exists.
            if (logIfNimCoreNull("login")){
                if (loginDataManager != null) {
                    // The database opens asynchronously, so the generation and account are checked
                    // again here. A logout or switch during the open cancels this login through
                    // the future instead of starting the core.
                    loginDataManager.runAfterDatabaseReady {
                        if (loginGeneration != accountGeneration.get() || imContext?.account != targetAccount) {
                            future?.getCallback()?.onException(IllegalStateException("login cancelled: IM account changed"))
                            return@runAfterDatabaseReady
                        }
                        // The observer handler is set before the core login so the first status
                        // and message events already reach messageHandler.
                        nimCore?.setObserverHandler(messageHandler)
                        nimCore?.login(loginInfo)
                        future?.let { completeOnLoginResult(loginInfo, it) }
                    }
                }
                else {
                    // Without a data manager there is nothing to wait for, so the core login
                    // starts at once.
                    nimCore?.apply {
                        setObserverHandler(messageHandler)
                        login(loginInfo)
                    }
                    future?.let { completeOnLoginResult(loginInfo, it) }
                }
            }
            else {
                future?.getCallback()?.onException(IllegalStateException("nimCore has not been initialized"))
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
            postCatchedException(Throwable("IM login exception: $e"))
            future?.getCallback()?.onException(e)
        }
    }

    /**
     * Completes a login's future once the core reports on it: success on LOGIN_SUCCESS, failure
     * with the status value when the account must log in again. The observer then removes itself.
     * Registering pushes the status from before this login at once, so it is closed until then.
     */
    private fun completeOnLoginResult(loginInfo: LoginInfo, future: SimpleResultFuture<LoginInfo>) {
        val completed = AtomicBoolean(true)
        eventDispatcher.observeIMStatusChange(object : IMObserver<IMStatusCode> {
            override fun onEvent(event: IMStatusCode) {
                // Intermediate states such as connecting or syncing are ignored; only success or a
                // state that needs a fresh login settles the future.
                if (event != IMStatusCode.LOGIN_SUCCESS && !event.shouldReLogin()) return
                if (!completed.compareAndSet(false, true)) return
                // The observer unregisters itself before reporting, so it fires at most once per
                // login.
                eventDispatcher.observeIMStatusChange(this, false)
                if (event == IMStatusCode.LOGIN_SUCCESS) future.getCallback().onSuccess(loginInfo)
                else future.getCallback().onFailed(event.value)
            }
        }, true)
        completed.set(false)
    }

    /**
     * This returns true when the connection is up or recovery is under way: the transport is
     * recovering, the pipeline is younger than the stuck timeout, the account moved on, another
     * caller is restarting, or a restart was started here. It returns false when the uid is
     * blocked, or when nothing recovers and the status is not LOGIN_SUCCESS.
     */
    fun ensureLoginConnection(reason: String = "external"): Boolean {
        val callingGeneration = accountGeneration.get()
        val context = imContext
        val status = context?.status ?: IMStatusCode.UNLOGIN
        val loginInfo = context?.loginInfo
        if (loginInfo != null && NimLibSdk.isTerminalAuthBlocked(loginInfo.account)) {
            return false
        }
        // The flag passed to ensureConnection is true only for valid credentials in UNLOGIN,
        // NET_BROKEN or INVALID that do not need a fresh login.
        val transportRecovering = NimLibSdk.ensureConnection(
            reason,
            loginInfo?.check() == true && !status.shouldReLogin() &&
                (status == IMStatusCode.UNLOGIN || status == IMStatusCode.NET_BROKEN || status == IMStatusCode.INVALID)
        )
        // Diagnostics are sent only for the foreground trigger, to keep reporting to one source.
        if (reason == "app_foreground") {
            IMAccountDataDiagnostics.reportTransport(
                "connect_stage",
                mapOf(
                    "phase" to "core_transport_result",
                    "source" to reason,
                    "state" to status.name,
                    "reason" to if (transportRecovering) "transport_recovering" else "transport_not_recovering"
                )
            )
        }
        if (context == null) {
            return transportRecovering
        }
        // Success and states that need a fresh login are not restarted here. Success counts as
        // connected even when the transport is not recovering.
        if (status == IMStatusCode.LOGIN_SUCCESS || status.shouldReLogin()) {
            return transportRecovering || status == IMStatusCode.LOGIN_SUCCESS
        }
        if (loginInfo == null || !loginInfo.check()) {
            return transportRecovering
        }
        // LOGINED counts as a running pipeline, so only a pipeline state older than the timeout,
        // or a state outside the pipeline, reaches the restart code.
        val pipelineRunning = status == IMStatusCode.LOGINING || status == IMStatusCode.CONNECTING ||
            status == IMStatusCode.SYNCING || status == IMStatusCode.LOGINED
        val now = SystemClock.elapsedRealtime()
        // Example: if the pipeline started at 100 000 ms for the same account and now is 120 000
        // ms, the elapsed time is 20 000 ms, which is past 15 000 ms, so the login is restarted. A
        // stamp for another account or a zero stamp gives Long.MAX_VALUE and also counts as stuck.
        val pipelineElapsed = if (loginPipelineAccount == loginInfo.account && loginPipelineStartedAt > 0L) {
            now - loginPipelineStartedAt
        } else {
            Long.MAX_VALUE
        }
        if (transportRecovering || (pipelineRunning && pipelineElapsed < LOGIN_PIPELINE_STUCK_TIMEOUT_MS)) {
            return true
        }
        // If a login or logout happened since entry, that newer attempt owns the connection and
        // nothing is restarted.
        if (callingGeneration != accountGeneration.get()) {
            return true
        }
        if (!loginPipelineRecoveryInFlight.compareAndSet(false, true)) {
            return true
        }
        try {
            // The login info is read again under the recovery flag. A changed account or token
            // means someone else re-logged in, so this caller backs off.
            val currentLoginInfo = context.loginInfo
            if (callingGeneration != accountGeneration.get() ||
                currentLoginInfo == null ||
                currentLoginInfo.account != loginInfo.account ||
                currentLoginInfo.token != loginInfo.token
            ) {
                return true
            }
            val currentStatus = context.status
            if (currentStatus == IMStatusCode.LOGIN_SUCCESS || currentStatus.shouldReLogin()) {
                return currentStatus == IMStatusCode.LOGIN_SUCCESS
            }
            // The -1 stands in for an unknown start in logs and diagnostics instead of printing
            // Long.MAX_VALUE.
            val elapsedForLog = if (pipelineElapsed == Long.MAX_VALUE) -1L else pipelineElapsed
            LogUtils.w(
                TAG,
                "restart stalled IM login pipeline reason=$reason account=${loginInfo.account} status=$currentStatus elapsed=${elapsedForLog}ms"
            )
            IMAccountDataDiagnostics.reportTransport(
                "connect_stage",
                mapOf(
                    "phase" to "core_pipeline_restart",
                    "source" to reason,
                    "state" to currentStatus.name,
                    "elapsed_ms" to elapsedForLog.toString()
                )
            )
            // The status is downgraded to NET_BROKEN before login, like the Passport recovery
            // path; UNLOGIN and NET_BROKEN are left as they are.
            if (currentStatus != IMStatusCode.UNLOGIN && currentStatus != IMStatusCode.NET_BROKEN) {
                context.status = IMStatusCode.NET_BROKEN
            }
            // This re-enters the synchronized login on the calling thread, which bumps the
            // generation and restamps the pipeline.
            login(currentLoginInfo, null)
            return true
        } finally {
            loginPipelineRecoveryInFlight.set(false)
        }
    }

    /**
     * A liveness probe is requested on every call. Only one recovery coroutine runs at a time;
     * calls made while one is running are dropped, and only foreground calls are reported as such.
     */
    fun ensureLoginConnectionAsync(reason: String = "external") {
        NimLibSdk.requestConnectionLivenessProbe(reason)
        if (!connectionRecoveryInFlight.compareAndSet(false, true)) {
            if (reason == "app_foreground") {
                connectionRecoveryScope.launch {
                    IMAccountDataDiagnostics.reportTransport(
                        "connect_stage",
                        mapOf("phase" to "core_recovery_in_flight", "source" to reason)
                    )
                }
            }
            return
        }
        connectionRecoveryScope.launch {
            try {
                ensureLoginConnection(reason)
            } finally {
                connectionRecoveryInFlight.set(false)
            }
        }
    }

    /**
     * The method resets the auto-login and pipeline markers and bumps the generation first, so any
     * pending async work is invalidated before teardown. The core logout is skipped when the
     * status is already UNLOGIN, but the context, data manager, user cache, SDK, dispatcher,
     * download helper and send scope are released every time. initialized stays true.
     */
    @Synchronized
    fun logout(reason: String = "auth_service") {
        if (!initialized) {
            return
        }
        autoLoginDone = false
        lastAutoLoginUid = null
        loginPipelineStartedAt = 0L
        loginPipelineAccount = ""
        localCacheAccount = ""
        accountGeneration.incrementAndGet()
        val alreadyLoggedOut = imContext?.status == IMStatusCode.UNLOGIN
        if (alreadyLoggedOut) {
            // 即使当前已处于 UNLOGIN，也执行一次完整清理
            LogUtils.i(TAG, "logout: already logged out, still reset all runtime state")
        }
        if (!alreadyLoggedOut) {
            logIfNimCoreNull("logout")
        }
        if (!alreadyLoggedOut) {
            nimCore?.logout()
        }
        imContext?.logout()
        if (::imDataManager.isInitialized) {
            imDataManager.release()
        }
        UserCacheManager.release(reason)
        NimLibSdk.logoutAndReset()
        eventDispatcher.release()
        downloadHelper?.release()
        releaseSendMessageScope()
    }

    /**
     * External code calls this to clear the recovery flag when a recovery attempt ends without a
     * Passport event doing it.
     */
    fun onAutoRecoveryAttemptFinished() {
        autoRecoveryLoginInFlight.set(false)
    }

    /**
     * This opens an account's data without logging in; the third IMDataManager argument is true
     * for this local-cache mode. It returns false for an empty account, a missing context, or an
     * existing manager once login has been called. Example: with a manager for "a" and no login,
     * opening "b" releases it and builds one for "b". When no manager exists yet, one is built
     * even if login was called.
     */
    @Synchronized
    fun openLocalCache(account: String): Boolean {
        if (account.isEmpty()) {
            return false
        }

        if (!this.ensureInitialized("openLocalCache")) {
            LogUtils.e(TAG, "openLocalCache please init im sdk first")
        }

        val context = imContext ?: return false

        if (!::imDataManager.isInitialized) {
            imDataManager = IMDataManager(context.context, account, true)

            localCacheAccount = account
            return true
        } else {
            if (!context.isCallLogin) {
                if (!imDataManager.checkAccountAvailable(account, true)) {
                    imDataManager.release()
                    imDataManager = IMDataManager(context.context, account, true)
                }

                localCacheAccount = account
                return true
            }
        }

        return false
    }


    /**
     * If no context exists, a fallback one is built from the application context and
     * IMClientManager's host and port. This works even before init, which only logs and shows a
     * toast. The fallback is built only when AppContext returns an Application.
     */
    fun getIMContext(): IMContext? {
        if (!initialized) {
            LogUtils.e(TAG, "getIMContext: please init im sdk first, init=$initialized")
            ToastUtils.showShort("当前IM没有初始化");
        }

        if (imContext == null) {
            val appContext = AppContext.getContext()
            if (appContext is Application) {
                Log.i(TAG, "getIMContext: AppContext is Application")
                val config = ServerConfig(IMClientManager.instance.IMHost, IMClientManager.instance.IMPort)
                imContext = IMContext(appContext, null, adapterToNimOptions(config))
            }
        }
        return imContext
    }

    fun getOptions(): IMOptions? {
        return getIMContext()?.options
    }

    private fun adapterToNimOptions(config: ServerConfig): IMOptions {
        return IMOptions.Builder(config).apply {
            setReportDelegate(IMOptionsReportDelegate())
        }.build()
    }

    /**
     * The account comes from the context's login account, or from localCacheAccount when no login
     * account exists; the third argument is true in that local-cache case. Example: with an empty
     * login account and localCacheAccount "u1", a manager for "u1" is opened in local-cache mode.
     * A missing or released manager is rebuilt. A manager owned by another account is reported,
     * released and rebuilt.
     */
    @Synchronized
    fun getIMDataManager(): IMDataManager? {
        // The missing init is only reported; the method goes on and may still return a manager if
        // a context exists.
        if (!this.ensureInitialized("getIMDataManager")) {
            try {
                throw IllegalStateException("please init im sdk first")
            } catch (e: Exception) {
                postCatchedException(Throwable("getIMDataManager please init im sdk first"))
            }
        }

        val context = imContext ?: return null
        val callLogin = context.account.isNotEmpty()
        val currentAccount = if (callLogin) {
            context.account
        } else {
            localCacheAccount
        }
        if (currentAccount.isEmpty()) {
            LogUtils.e(TAG, "getIMDataManager: please login or openLocalCache first")
            issue?.invoke()
            return null
        }

        if (!::imDataManager.isInitialized || imDataManager.release) {
            imDataManager = IMDataManager(
                context.context,
                currentAccount,
                !callLogin
            )
        } else if (!imDataManager.checkAccountAvailable(currentAccount, !callLogin)) {
            val staleAccount = imDataManager.getOwnerAccountForDiagnostics()
            IMAccountDataDiagnostics.report(
                "数据库账号切换校验",
                "账号不一致，已重建数据库实例",
                mapOf(
                    "expected_account" to currentAccount,
                    "manager_account" to staleAccount,
                    "login_account" to context.account,
                    "local_cache_account" to localCacheAccount,
                    "expected_only_open" to (!callLogin).toString(),
                    "status" to context.status.name
                )
            )
            LogUtils.e(
                TAG,
                "getIMDataManager account mismatch expected=$currentAccount actual=$staleAccount"
            )
            imDataManager.release()
            imDataManager = IMDataManager(
                context.context,
                currentAccount,
                !callLogin
            )
        }

        return imDataManager

    }

    /**
     * A helper is fetched from the custom service on every call. The last one is kept so logout
     * and an account switch can release it.
     */
    fun getDownloadHelper(): IMKitLoadAttachmentHelper? {
        if (!ensureInitialized("getDownloadHelper")) {
            postCatchedException(Throwable("getDownloadHelper please init im sdk first"))
        }
        val context = imContext ?: return null
        downloadHelper = customService.downloadHelper(context)
        return downloadHelper
    }

    /**
     * 获取消息解析Helper辅助类, helper调用前确认 IMKit 已初始化完成
     */
    fun getMessageParserHelper(): IMKitMessageParserHelper {
        return customService.messageParserHelper()
    }

    /**
     * 获取发送时间Helper辅助类, helper调用前确认 IMKit 已初始化完成
     */
    fun getTimeHelper(): IMKitTimeHelper? {
        // This is the only helper getter here with a nullable return; the other two pass the
        // service result straight through.
        return customService.timeHelper()
    }

    /**
     * 获取消息特效Helper辅助类, helper调用前确认 IMKit 已初始化完成
     */
    fun getMsgEffectHelper(): IMKitMsgEffectsHelper {
        return customService.messageEffectsHelper()
    }


    /**
     * The method returns false when there is no core or when the core returns null.
     */
    @Synchronized
    fun getNetQuality(): Boolean {
        if (!logIfNimCoreNull("getNetQuality")) {
            return false
        }
        return nimCore?.getNetQuality() ?: false
    }


    /**
     * Unlike getIMDataManager, this never builds a manager. It runs only when init happened, a
     * login account is set, and the existing manager belongs to that account in login mode.
     * Otherwise onComplete gets false, empty results and -1.
     */
    @Synchronized
    fun cleanupExpiredConversationsAndMessages(
        applicationScope: CoroutineScope,
        day: Int,
        onComplete: (Boolean, List<String>, Set<String>, Int) -> Unit = { _, _, _, _ -> },
        onDeleted: (List<ChatRetentionDeletion>) -> Unit = {}
    ) {
        val currentAccount = imContext?.account.orEmpty()
        val dataManager = if (::imDataManager.isInitialized) imDataManager else null
        if (!initialized ||
            currentAccount.isEmpty() ||
            dataManager == null ||
            !dataManager.checkAccountAvailable(currentAccount, false)
        ) {
            LogUtils.i(TAG, "skip cleanupExpiredConversationsAndMessages: IM data manager is not ready")
            onComplete(false, emptyList(), emptySet(), -1)
            return
        }
        dataManager.cleanupExpiredConversationsAndMessages(day, onComplete, onDeleted)
    }


    /**
     * Missing and non-room conversations are ignored. The throw for an unregistered chat-room
     * helper happens inside the conversation callback, not at the call site.
     */
    fun exitChatRoom(conversationId: String) {
        val dataManager = getIMDataManager() ?: return
        dataManager.getConversation(
            conversationId,
            callback = SchedulerCallback { conversation: IMConversation? ->
                if (conversation == null) {
                    return@SchedulerCallback
                }
                if (conversation.type != ConversationType.ROOM) {
                    return@SchedulerCallback
                }
                customService.chatRoomHelper()?.exitRoom(conversation.sessionId.selfImId)
                    ?: throw IllegalArgumentException("please register chatRoomEventHelper first")
            }
        )
    }


    /**
     * startTime is multiplied by 1000 before the helper call, for example 60 becomes 60_000.
     * The helper's records are parsed by ChatRoomHistoryCallback (endTime in seconds, <= 0 disables
     * that filter).
     */
    fun pullChatRoomMessageHistory(
        conversationId: String,
        startTime: Long,
        endTime: Long,
        @IntRange(from = 0L, to = 100L) limit: Int,
        oldDirection: Boolean,
        callback: SimpleResultFuture<List<IMKitMessage>>,
        type: Int
    ) {
        // The conversation is looked up first because the helper needs the room id from
        // sessionId.selfImId, not the conversationId.
        val dataManager = getIMDataManager() ?: return
        dataManager.getConversation(
            conversationId,
            callback = SchedulerCallback { conversation: IMConversation? ->
                if (conversation != null) {
                    customService.chatRoomHelper()?.pullChatRoomMessageHistory(
                        type,
                        conversation.sessionId.selfImId,
                        startTime * 1000,
                        limit,
                        ChatRoomHistoryCallback(oldDirection, callback, endTime, this)
                    ) ?: throw IllegalArgumentException("please register chatRoomEventHelper first")
                }
            }
        )
    }


    /**
     * The account and generation are captured at entry and checked before scheduling, on the
     * receiver thread, and again after the table exists, so a logout at any of these points drops
     * the message. The JSON is parsed with the current time. The P2P ownership policy can reject
     * it, which is reported rather than stored. Storage, dispatch and the callback happen only on
     * the last check.
     */
    fun saveMessageToLocalAndDB(
        json: String,
        allowSystem: Boolean,
        chatType: Int,
        conversationId: String,
        updateSessionId: String,
        callback: SchedulerCallback<IMKitMessage>? = null
    ) {
        val dataManager = getIMDataManager() ?: return
        val saveAccount = imContext?.account.orEmpty()
        val saveGeneration = accountGeneration.get()
        if (!isAccountContextCurrent(saveAccount, saveGeneration, dataManager)) {
            return
        }
        scheduleReceiverMsgThread {
            if (!isAccountContextCurrent(saveAccount, saveGeneration, dataManager)) {
                return@scheduleReceiverMsgThread
            }
            val iMKitMessage = parseMessage(
                allowSystem,
                System.currentTimeMillis(),
                json,
                chatType,
                "",
                "",
                "",
                ""
            ) ?: return@scheduleReceiverMsgThread
            if (!IMAccountMessagePolicy.localP2pStorageMatches(
                    saveAccount,
                    conversationId,
                    updateSessionId,
                    iMKitMessage.conversationId,
                    iMKitMessage.type,
                    iMKitMessage.sender,
                    iMKitMessage.receiver
                )
            ) {
                IMAccountDataDiagnostics.report(
                    "本地消息入库校验",
                    "消息归属异常，已拒绝入库",
                    mapOf(
                        "account" to saveAccount,
                        "conversation_id" to conversationId,
                        "message_conversation_id" to iMKitMessage.conversationId,
                        "peer" to updateSessionId,
                        "message_type" to iMKitMessage.type,
                        "message_id" to iMKitMessage.messageId,
                        "message_sender" to iMKitMessage.sender,
                        "message_receiver" to iMKitMessage.receiver
                    )
                )
                return@scheduleReceiverMsgThread
            }
            // The list is built once so dispatchMessage receives the same single message that
            // putMessage stores.
            val messages = mutableListOf(iMKitMessage)
            dataManager.checkCreateMessageTable(
                conversationId,
                SchedulerCallback(getReceiverSingleScheduler()) { _ ->
                    if (isAccountContextCurrent(saveAccount, saveGeneration, dataManager)) {
                        dataManager.putMessage(iMKitMessage)
                        eventDispatcher.dispatchMessage(messages)
                        callback?.invoke(iMKitMessage)
                    }
                }
            )
        }
    }


    /**
     * A missing conversation is recreated as a room for the captured account. A non-room
     * conversation is rejected. A helper success that arrives after an account change becomes an
     * exception, while helper failures and exceptions are passed through unchanged.
     */
    fun joinChatRoom(conversationId: String, retryCount: Int, callback: SimpleResultFuture<String>) {
        val dataManager = getIMDataManager()
        val account = imContext?.account.orEmpty()
        val generation = accountGeneration.get()
        if (dataManager == null || !isAccountContextCurrent(account, generation, dataManager)) {
            callback.getCallback().onException(IllegalStateException("join room rejected: IM account is changing"))
            return
        }
        dataManager.getConversation(
            conversationId,
            callback = SchedulerCallback { conversation: IMConversation? ->
                if (!isAccountContextCurrent(account, generation, dataManager)) {
                    callback.getCallback().onException(IllegalStateException("join room cancelled: IM account changed"))
                    return@SchedulerCallback
                }
                // createCurrentRoomConversation returns null for an empty id or a stale account,
                // which leads to the exception branch below.
                val finalConversation = conversation ?: createCurrentRoomConversation(
                    conversationId = conversationId,
                    expectedAccount = account,
                    expectedGeneration = generation,
                    dataManager = dataManager,
                    diagnosticStage = "房间加入会话自愈"
                )
                if (finalConversation != null) {
                    if (finalConversation.type != ConversationType.ROOM) {
                        callback.getCallback().onException(IllegalStateException("not is room conversation"))
                        return@SchedulerCallback
                    }
                    customService.chatRoomHelper()?.joinRoom(
                        finalConversation.sessionId.selfImId,
                        object : RequestCallback<String> {
                            override fun onSuccess(result: String) {
                                if (!isAccountContextCurrent(account, generation, dataManager)) {
                                    callback.getCallback().onException(IllegalStateException("join room cancelled: IM account changed"))
                                    return
                                }
                                callback.getCallback().onSuccess(result)
                            }

                            override fun onFailed(code: Int) {
                                callback.getCallback().onFailed(code)
                            }

                            override fun onException(exception: Throwable) {
                                callback.getCallback().onException(exception)
                            }
                        }
                    ) ?: throw IllegalArgumentException("please register chatRoomEventHelper first")
                } else {
                    callback.getCallback().onException(NullPointerException("please create conversation"))
                }
            }
        )
    }

    /**
     * The method checks that login was called, a data manager exists, the account context is
     * current and the conversation id is not empty. Context and data problems go to
     * rejectSendBeforeDispatch, which marks and stores the message before onException; a stale
     * account goes to rejectAccountChangedSend, which reports through onFailed. The send then
     * continues on the sender scheduler once the conversation is loaded.
     */
    fun sendMessage(
        message: IMKitMessage,
        faker: Boolean,
        notify: Boolean,
        callback: RequestCallback<IMKitMessage>? = null
    ) {
        val context = imContext
        val dataManager = getIMDataManager()
        if (context == null || !context.isCallLogin) {
            rejectSendBeforeDispatch(message, callback, IllegalStateException("please call login first"))
            return
        }
        val dataManagerNonNull = dataManager ?: run {
            rejectSendBeforeDispatch(message, callback, IllegalStateException("IMDataManager is null"))
            return
        }

        val callingAccount = context.account
        val callingGeneration = accountGeneration.get()
        if (!isAccountContextCurrent(callingAccount, callingGeneration, dataManagerNonNull)) {
            rejectAccountChangedSend(message, callback)
            return
        }
        val conversationId = message.conversationId
        if (conversationId.isEmpty()) {
            val throwable = IllegalArgumentException(
                "sendMessage rejected: empty conversationId, messageId=${message.messageId}, type=${message.type}, chatType=${message.chatType}"
            )
            postCatchedException(throwable)
            LogUtils.e(TAG, throwable.message ?: "sendMessage rejected: empty conversationId")
            rejectSendBeforeDispatch(message, callback, throwable)
            return
        }
        // The later stages shown here report only through weakCallback.get(). When the caller's
        // callback has been collected, outcomes are logged, and for P2P messages reported,
        // instead.
        val weakCallback = WeakReference(callback)
        val initialSendStartedAt = SystemClock.elapsedRealtime()
        dataManagerNonNull.getConversation(
            conversationId,
            callback = SchedulerCallback(
                getSenderScheduler(),
                SendMessageConversationHandler(
                    initialSendStartedAt, this, callingAccount, callingGeneration, dataManagerNonNull,
                    message, callback, conversationId, faker, notify, weakCallback
                )
            )
        )
    }


    /**
     * Reports CODE_SYNC_INVALID_STATE unless logged in with a data manager owned by the current
     * account. If the account changed during the sync, CODE_SYNC_ACCOUNT_CHANGED replaces the
     * core's success, which is reported on the main thread once pending writes have run.
     */
    @Synchronized
    fun syncMessage(onResult: (code: Int) -> Unit) {
        if (!logIfNimCoreNull("syncMessage")) {
            onResult(CODE_SYNC_INVALID_STATE)
            return
        }
        val callingAccount = imContext?.account.orEmpty()
        val callingGeneration = accountGeneration.get()
        // The manager is captured before the sync so the result handler can check that the same
        // account still owns the data.
        val managerBeforeSync = if (::imDataManager.isInitialized) imDataManager else null
        // A sync needs a logged-in account with LOGIN_SUCCESS status and a manager owned by that
        // account in login mode; anything else returns CODE_SYNC_INVALID_STATE without calling the
        // core.
        if (callingAccount.isEmpty() ||
            imContext?.status != IMStatusCode.LOGIN_SUCCESS ||
            managerBeforeSync == null ||
            !managerBeforeSync.checkAccountAvailable(callingAccount, false)
        ) {
            onResult(CODE_SYNC_INVALID_STATE)
            return
        }
        val sdkCore = nimCore ?: run {
            onResult(CODE_SYNC_INVALID_STATE)
            return
        }
        sdkCore.syncMessage(SyncMessageResultHandler(onResult, callingGeneration, this, callingAccount, managerBeforeSync))
    }


    /**
     * 上传多媒体消息的资源文件, 例如 image, voice and video,
     */
    fun uploadAttachmentByMsg(message: IMKitMediaMessage): Completable {
        // A message that already has a remote URL is treated as uploaded.
        if (message.srcUrl.isNotBlank()) {
            return Completable.complete()
        }
        // A missing upload helper throws at the call site rather than returning an error
        // Completable. The path errors below use 1100 for an empty path, 1101 when the path is not
        // a file, and 1102 when there is no context.
        val helper = customService.uploadHelper()
            ?: throw IllegalArgumentException("please register uploadAttachmentListener first")
        val path = message.srcPath
        if (path.isEmpty()) {
            return Completable.error(
                UploadAttachmentException(
                    1100,
                    "Empty media file path, $message"
                )
            )
        } else {
            val src = getFileByPath(path)
            if (src == null || !src.isFile) {
                return Completable.error(
                    UploadAttachmentException(
                        1101,
                        "Invalid media path: ${src?.absolutePath}"
                    )
                )
            }
            val ctx = imContext
                ?: return Completable.error(
                    UploadAttachmentException(
                        1102,
                        "IMContext is null when uploadAttachmentByMsg"
                    )
                )
            // The copy under sdkRootPath/type/name runs only after the upload completes. Its
            // result is only logged, so a failed copy still completes the Completable.
            return helper.uploadAttachment(message, path, message.type)
                .doOnError { error ->
                    LogUtils.e(TAG, "uploadAttach: upload file failed, id=${message.messageId}, error=${error.message}")
                }
                .andThen(CompletableSource { _source ->
                    // keep a local copy of the uploaded file under the sdk root
                    val dbFile = File(File(ctx.sdkRootPath), message.type)
                    val res = copyFile(getFileByPath(message.srcPath), File(dbFile, src.name))
                    LogUtils.e(TAG, "uploadAttach: upload file success and copy result = $res")
                    _source.onComplete()
                })
        }
    }


    /**
     * When the account, generation and manager are all given, the update is dropped if the account
     * is no longer current. Dial messages and self-sent transient messages are skipped entirely.
     * Other transient messages are dispatched but not stored. A message that canToLastMessage
     * accepts becomes the conversation's last message and is written with the conversation; other
     * messages are stored alone.
     */
    private fun messageStatusUpdate(
        msg: IMKitMessage,
        conversation: IMConversation? = null,
        ioDataManager: IMDataManager? = null,
        expectedAccount: String? = null,
        expectedGeneration: Long? = null
    ) {
        if (expectedAccount != null && expectedGeneration != null && ioDataManager != null &&
            !isAccountContextCurrent(expectedAccount, expectedGeneration, ioDataManager)
        ) {
            return
        }
        if (msg is IMKitDialMessage) {
            return
        }
        if (ConversationManager.getInstance().isSelfSendTransient(msg)) {
            // 自发的临时消息：不分发也不入库
            return
        }
        eventDispatcher.dispatchMsgStatusChange(msg)
        if (msg.isTransient()) {
            return
        }

        // Without a manager passed in, the current one is used, and the account and generation are
        // read now rather than taken from the caller.
        val dataManager = ioDataManager ?: getIMDataManager() ?: return
        val messageStatusAccount = expectedAccount ?: imContext?.account.orEmpty()
        val messageStatusGeneration = expectedGeneration ?: accountGeneration.get()

        if (conversation != null) {
            val targetConversation = if (canToLastMessage(conversation, msg)) conversation else null
            if (targetConversation != null) {
                targetConversation.lastMessage = msg

                // The update time follows the message's own update time and falls back to the
                // current timestamp only if lastMessage is null.
                targetConversation.updateTime =
                    targetConversation.lastMessage?.getUpdateTime() ?: getRealTimestamp()

                var updatePreviewContent = false
                // The preview and unread count change only when the effects helper asks for it.
                // The unread count is incremented for a message that is not self-sent and has send
                // state 3.
                if (getMsgEffectHelper().conversationNeedUpdatePreview(targetConversation)) {
                    targetConversation.previewMessage = previewContentFromMessage(msg)
                    if (!msg.isSelfSend() && msg.hasSendState(3)) {
                        targetConversation.unReadCount += 1
                    }
                    updatePreviewContent = true
                }

                val startTimestamp = SystemClock.elapsedRealtime()
                // The flag is wrapped in a BooleanRef so the write callback receives whether the
                // preview changed.
                dataManager.putMessageAndConversation(
                    msg,
                    targetConversation,
                    MessageStatusUpdateWriteCallback(
                        startTimestamp, messageStatusAccount, messageStatusGeneration, this, dataManager, msg,
                        Ref.BooleanRef().apply { element = updatePreviewContent }, targetConversation
                    )
                )
            } else {
                dataManager.putMessage(msg)
            }
        } else {
            dataManager.putMessage(msg)
        }
    }

    /**
     * The method returns false when the conversation has no usable peer, the conversation ids
     * differ, or a P2P message fails the outgoing sender, receiver and peer policy. Otherwise
     * prepareOutgoingMessage decides.
     */
    internal fun checkAndValidate(conversation: IMConversation, message: IMKitMessage, sendAccount: String): Boolean {
        if (!conversation.sessionId.isAvailable() || conversation.conversationId != message.conversationId) {
            return false
        }
        if (conversation.type == ConversationType.P2P &&
            !IMAccountMessagePolicy.outgoingP2pMatches(
                sendAccount,
                message.sender,
                message.receiver,
                conversation.sessionId.selfImId
            )
        ) {
            return false
        }
        return prepareOutgoingMessage(message, sendAccount, conversation.sceneFrom)
    }

    /**
     * This gives the first failing check as a diagnostic reason. Example: with send account "a"
     * and sender "b", it returns "sender_account_mismatch". When none of these checks fails, it
     * returns "prepare_outgoing_message_failed".
     */
    internal fun outgoingMessageMismatchReason(
        conversation: IMConversation,
        message: IMKitMessage,
        sendAccount: String
    ): String {
        return when {
            !conversation.sessionId.isAvailable() -> "empty_conversation_peer"
            conversation.conversationId != message.conversationId -> "conversation_id_mismatch"
            sendAccount.isEmpty() -> "empty_send_account"
            message.sender != sendAccount -> "sender_account_mismatch"
            message.receiver.isEmpty() -> "empty_receiver"
            conversation.type == ConversationType.P2P &&
                message.receiver != conversation.sessionId.selfImId -> "receiver_peer_mismatch"
            else -> "prepare_outgoing_message_failed"
        }
    }

    /**
     * This builds a ROOM conversation whose session id uses conversationId on both sides, with
     * equal create and update times and sceneFrom 8. It is written to the cache first and to the
     * database second. The account is checked again between the two, so a switch during the cache
     * write stops the database write and returns null.
     */
    private fun createCurrentRoomConversation(
        conversationId: String,
        expectedAccount: String,
        expectedGeneration: Long,
        dataManager: IMDataManager,
        diagnosticStage: String,
        diagnosticAttributes: Map<String, String> = emptyMap()
    ): IMConversation? {
        if (conversationId.isEmpty() || !isAccountContextCurrent(expectedAccount, expectedGeneration, dataManager)) {
            return null
        }
        val conversation = IMConversation(
            conversationId,
            IMSessionID(conversationId, conversationId),
            ConversationType.ROOM
        )
        conversation.createTime = getRealTimestamp()
        conversation.updateTime = conversation.createTime
        conversation.sceneFrom = 8
        dataManager.putConversationToCacheBlock(conversation)
        if (!isAccountContextCurrent(expectedAccount, expectedGeneration, dataManager)) {
            return null
        }
        dataManager.putConversation(conversation)
        IMAccountDataDiagnostics.report(
            diagnosticStage,
            "当前账号房间会话缺失，已重建",
            mapOf("account" to expectedAccount, "conversation_id" to conversationId) + diagnosticAttributes
        )
        LogUtils.w(
            TAG,
            "recreated missing room conversation, stage=$diagnosticStage, account=$expectedAccount, conversationId=$conversationId"
        )
        return conversation
    }

    /**
     * Only room messages with a conversation id can be recovered this way; every other message
     * returns null so the caller can reject the send.
     */
    internal fun recreateMissingRoomConversation(
        message: IMKitMessage,
        sendAccount: String,
        sendGeneration: Long,
        dataManager: IMDataManager
    ): IMConversation? {
        if (message.chatType != ConversationType.ROOM.value || message.conversationId.isEmpty()) {
            return null
        }
        return createCurrentRoomConversation(
            message.conversationId,
            sendAccount,
            sendGeneration,
            dataManager,
            "房间发送会话自愈",
            mapOf("message_type" to message.type)
        )
    }

    /**
     * All four conditions must hold. Example: work captured at generation 5 fails after a logout
     * bumps the counter to 6, even if the same account logs in again, because that login bumps the
     * counter further.
     */
    internal fun isAccountContextCurrent(
        expectedAccount: String,
        expectedGeneration: Long,
        dataManager: IMDataManager
    ): Boolean {
        return expectedAccount.isNotEmpty() &&
            expectedGeneration == accountGeneration.get() &&
            imContext?.account == expectedAccount &&
            dataManager.checkAccountAvailable(expectedAccount, false)
    }

    /**
     * The message gets the same status 2 and flag 8 as other failed sends, but it is not written
     * or dispatched, so the new account's data is left untouched. The caller sees
     * SEND_MSG_ACCOUNT_CHANGED through onFailed.
     */
    internal fun rejectAccountChangedSend(message: IMKitMessage, callback: RequestCallback<IMKitMessage>?) {
        message.setSendStatus(2)
        message.addStateFlags(8)
        callback?.onFailed(MessageLocalError.SEND_MSG_ACCOUNT_CHANGED.code)
    }

    /**
     * The error text is flattened to one line and cut to 200 characters for the report.
     * conversation_deleted is "unknown" when no manager is available. The message is then marked
     * failed, written through updateToDb(false) and dispatched, and the callback gets onException.
     */
    internal fun rejectSendBeforeDispatch(
        message: IMKitMessage,
        callback: RequestCallback<IMKitMessage>?,
        exception: Throwable,
        diagnosticAttributes: Map<String, String> = emptyMap()
    ) {
        val dataManager = getIMDataManager()
        val error = "${exception.javaClass.simpleName}:${exception.message ?: ""}"
            .replace('\n', ' ')
            .replace('\r', ' ')
            .take(200)
        IMAccountDataDiagnostics.report(
            "消息发送前置校验",
            "发送前置校验失败",
            mapOf(
                "account" to (imContext?.account ?: ""),
                "conversation_id" to message.conversationId,
                "conversation_deleted" to
                    (dataManager?.isConversationDeletedLocally(message.conversationId)?.toString() ?: "unknown"),
                "message_type" to message.type,
                "message_sender" to message.sender,
                "message_receiver" to message.receiver,
                "error" to error
            ) + diagnosticAttributes
        )
        message.setSendStatus(2)
        message.addStateFlags(8)
        message.updateToDb(false)
        eventDispatcher.dispatchMsgStatusChange(message)
        callback?.onException(exception)
    }

    /**
     * The message and its conversation are staged locally before any network send. A 10 s
     * main-thread timeout and the write result race on finished, and only the first one runs. On
     * timeout, the message is marked failed only if the account is still current, while
     * onFailed(CODE_SEND_TIMEOUT) is called either way. On a successful write, performSendMessage
     * runs on the sender thread with faker set to false.
     */
    internal fun persistOutgoingBeforeSend(
        conversation: IMConversation,
        message: IMKitMessage,
        notify: Boolean,
        weakCallback: WeakReference<RequestCallback<IMKitMessage>?>,
        sendAccount: String,
        sendGeneration: Long,
        dataManager: IMDataManager
    ) {
        message.setSendStatus(1)
        val finished = AtomicBoolean(false)
        val startedAt = SystemClock.elapsedRealtime()
        // fails the send when the local write does not finish in time
        val timeoutRunnable = Runnable {
            if (finished.compareAndSet(false, true)) {
                if (isAccountContextCurrent(sendAccount, sendGeneration, dataManager)) {
                    message.setSendStatus(2)
                    message.addStateFlags(8)
                    eventDispatcher.dispatchMsgStatusChange(message)
                }
                weakCallback.get()?.onFailed(CODE_SEND_TIMEOUT)
            }
        }

        // finish may be called from the staging callback, from the false-return path or from the
        // catch block, so the finished flag keeps a late second call from reporting twice.
        fun finish(result: IMDataManager.MessageConversationWriteResult) {
            scheduleSenderMsgThread {
                if (!finished.compareAndSet(false, true)) {
                    return@scheduleSenderMsgThread
                }
                mainHandler.removeCallbacks(timeoutRunnable)
                if (!isAccountContextCurrent(sendAccount, sendGeneration, dataManager)) {
                    rejectAccountChangedSend(message, weakCallback.get())
                    return@scheduleSenderMsgThread
                }
                if (result != IMDataManager.MessageConversationWriteResult.SUCCESS) {
                    rejectSendBeforeDispatch(
                        message,
                        weakCallback.get(),
                        IllegalStateException("persist outgoing message failed: $result"),
                        mapOf(
                            "write_result" to result.name,
                            "cost_ms" to (SystemClock.elapsedRealtime() - startedAt).toString()
                        )
                    )
                    return@scheduleSenderMsgThread
                }
                performSendMessage(
                    conversation,
                    message,
                    false,
                    notify,
                    weakCallback,
                    sendAccount,
                    sendGeneration,
                    dataManager
                )
            }
        }

        // The timeout is posted before staging, so a write that completes immediately can still
        // remove it in finish.
        mainHandler.postDelayed(timeoutRunnable, SEND_TIMEOUT_MS)
        try {
            // A false return from staging becomes INVALID_ROUTE and a thrown exception becomes
            // DB_EXCEPTION. Both go through rejectSendBeforeDispatch with the result name and the
            // elapsed time.
            if (!dataManager.stageOutgoingP2pMessage(message, conversation) { result -> finish(result) }) {
                finish(IMDataManager.MessageConversationWriteResult.INVALID_ROUTE)
            }
        } catch (e: Exception) {
            finish(IMDataManager.MessageConversationWriteResult.DB_EXCEPTION)
        }
    }

    /**
     * A disabled conversation gets status 2 and onFailed(2). A faker send gets status 3 and
     * onSuccess without touching the core. Otherwise the status becomes 1 and reallySendMessage
     * runs. messageStatusUpdate then records whichever status was set. With notify, non-dial
     * messages are dispatched as system or normal messages if the account is still current.
     */
    @SuppressLint("CheckResult")
    internal fun performSendMessage(
        conversation: IMConversation,
        message: IMKitMessage,
        faker: Boolean,
        notify: Boolean,
        weakCallback: WeakReference<RequestCallback<IMKitMessage>?>,
        sendAccount: String,
        sendGeneration: Long,
        dataManager: IMDataManager
    ) {
        if (!isAccountContextCurrent(sendAccount, sendGeneration, dataManager)) {
            rejectAccountChangedSend(message, weakCallback.get())
            return
        }
        LogUtils.d(
            TAG,
            "sendMessage type=${message.javaClass.simpleName} id=${message.messageId} conversation=${conversation.conversationId}"
        )
        // transient is copied from the conversation before messageStatusUpdate, so messages of
        // transient conversations are dispatched but not stored.
        message.transient = conversation.isTransient
        val isDialMessage = message is IMKitDialMessage
        if (isDialMessage) {
            // Dial messages go to the dial handler with notify forced on for real sends.
            // messageStatusUpdate returns early for them and the notify dispatch below skips them.
            handlerDialEvent(message, conversation, !faker || notify)
        }
        if (conversation.hasDisableStatus()) {
            message.setSendStatus(2)
            weakCallback.get()?.onFailed(2)
        } else if (faker) {
            message.setSendStatus(3)
            weakCallback.get()?.onSuccess(message)
        } else {
            message.setSendStatus(1)
            reallySendMessage(conversation, message, weakCallback, sendAccount, sendGeneration, dataManager)
        }
        messageStatusUpdate(message, conversation, dataManager, sendAccount, sendGeneration)
        if (notify && !isDialMessage && isAccountContextCurrent(sendAccount, sendGeneration, dataManager)) {
            if (message is IMKitSysMessage) {
                eventDispatcher.dispatchSystemMessage(listOf(message))
            } else {
                eventDispatcher.dispatchMessage(listOf(message))
            }
        }
    }

    /**
     * Three finishers share one finished flag. The core callback, the 10 s timeout coroutine, a
     * missing core and a thrown send each call one of them, and only the first call updates the
     * message, stores it, refreshes the preview and calls back. Core results and the timeout are
     * moved to the main thread through runOnSendMain.
     */
    private fun reallySendMessage(
        conversation: IMConversation,
        message: IMKitMessage,
        weakCallback: WeakReference<RequestCallback<IMKitMessage>?>,
        sendAccount: String,
        sendGeneration: Long,
        dataManager: IMDataManager
    ) {
        if (!isAccountContextCurrent(sendAccount, sendGeneration, dataManager)) {
            rejectAccountChangedSend(message, weakCallback.get())
            return
        }
        // logout cancels the send job, so the scope is rebuilt here before the timeout coroutine
        // is launched.
        ensureSendScopeActive()
        // guards against the result being delivered more than once (sdk callback vs. timeout)
        val finished = AtomicBoolean(false)

        // The conversation is refreshed only when this message is its preview; the preview's
        // states are copied from the message before the change is dispatched.
        fun updateConversationIfNeeded() {
            if (isAccountContextCurrent(sendAccount, sendGeneration, dataManager)) {
                if (message.messageId == conversation.previewMessage?.messageId) {
                    conversation.previewMessage?.states = message.states
                    eventDispatcher.dispatchConversationChange(conversation)
                }
            }
        }

        fun finishSuccess() {
            if (!finished.compareAndSet(false, true)) {
                return
            }
            message.setSendStatus(3)
            messageStatusUpdate(
                message,
                ioDataManager = dataManager,
                expectedAccount = sendAccount,
                expectedGeneration = sendGeneration
            )
            updateConversationIfNeeded()
            val callback = weakCallback.get()
            if (callback != null) {
                runCatching { callback.onSuccess(message) }.exceptionOrNull()?.let { error ->
                    LogUtils.e(TAG, "callback onSuccess exception: ${error.message}")
                    postCatchedException(Throwable("callback onSuccess exception", error))
                }
            } else {
                LogUtils.w(TAG, "Callback released for success: ${message.messageId}")
                if (message.chatType == ConversationType.P2P.value) {
                    IMAccountDataDiagnostics.reportTransport(
                        "p2p_send_without_ui_callback",
                        mapOf(
                            "account" to sendAccount,
                            "conversation_id" to message.conversationId,
                            "message_id" to message.messageId,
                            "status" to "success"
                        )
                    )
                }
            }
        }

        fun finishFailed(code: Int) {
            if (!finished.compareAndSet(false, true)) {
                return
            }
            message.setSendStatus(2)
            message.addStateFlags(8)
            // Core code 24129 adds state flag 16 on top of the usual failure flag 8.
            if (code == 24129) {
                message.addStateFlags(16)
            }
            messageStatusUpdate(
                message,
                ioDataManager = dataManager,
                expectedAccount = sendAccount,
                expectedGeneration = sendGeneration
            )
            updateConversationIfNeeded()
            val callback = weakCallback.get()
            if (callback != null) {
                runCatching { callback.onFailed(code) }.exceptionOrNull()?.let { error ->
                    LogUtils.e(TAG, "callback onFailed exception: ${error.message}, code=$code")
                    postCatchedException(Throwable("callback onFailed exception, code=$code", error))
                }
            } else {
                LogUtils.w(TAG, "Callback released for failed: ${message.messageId}, code=$code")
                if (message.chatType == ConversationType.P2P.value) {
                    IMAccountDataDiagnostics.reportTransport(
                        "p2p_send_without_ui_callback",
                        mapOf(
                            "account" to sendAccount,
                            "conversation_id" to message.conversationId,
                            "message_id" to message.messageId,
                            "status" to "failed",
                            "code" to code.toString()
                        )
                    )
                }
            }
        }

        fun finishException(exception: Throwable) {
            if (!finished.compareAndSet(false, true)) {
                return
            }
            message.setSendStatus(2)
            message.addStateFlags(8)
            messageStatusUpdate(
                message,
                ioDataManager = dataManager,
                expectedAccount = sendAccount,
                expectedGeneration = sendGeneration
            )
            updateConversationIfNeeded()
            val callback = weakCallback.get()
            if (callback != null) {
                runCatching { callback.onException(exception) }.exceptionOrNull()?.let { error ->
                    LogUtils.e(TAG, "callback onException exception: ${error.message}")
                    postCatchedException(Throwable("callback onException exception", error))
                }
            } else {
                LogUtils.w(TAG, "Callback released for exception: ${message.messageId}")
            }
        }

        if (!logIfNimCoreNull("reallySendMessage")) {
            runOnSendMain { finishException(IllegalStateException("nimCore has not been initialized")) }
            return
        }
        // If nothing finishes within 10 s, a throttled reconnect is requested and the send fails
        // with CODE_SEND_TIMEOUT. A core result arriving later is then ignored by the finished
        // flag.
        val timeoutJob = sendMessageScope.launch {
            delay(SEND_TIMEOUT_MS)
            if (!finished.get()) {
                requestSendRecovery()
                runOnSendMain { finishFailed(CODE_SEND_TIMEOUT) }
            }
        }
        val sendCallback = object : RequestCallback<String> {
            override fun onSuccess(param: String) {
                timeoutJob.cancel()
                runOnSendMain { finishSuccess() }
            }

            override fun onFailed(code: Int) {
                timeoutJob.cancel()
                runOnSendMain { finishFailed(code) }
            }

            override fun onException(exception: Throwable) {
                timeoutJob.cancel()
                runOnSendMain { finishException(exception) }
            }
        }
        try {
            // The account is checked once more just before the core call. This failure finishes on
            // the current thread, not through runOnSendMain.
            if (!isAccountContextCurrent(sendAccount, sendGeneration, dataManager)) {
                timeoutJob.cancel()
                finishFailed(MessageLocalError.SEND_MSG_ACCOUNT_CHANGED.code)
                return
            }
            // If the core became null after the earlier check, the method returns here and the
            // timeout coroutine fails the send later.
            val core = nimCore ?: return
            core.sendMessage(conversation, message, sendCallback)
        } catch (e: Throwable) {
            timeoutJob.cancel()
            runOnSendMain { finishException(e) }
        }
    }

    /**
     * Example: with the last request at 5000 ms, a call at 5600 ms is skipped and a call at 6200
     * ms proceeds. The compareAndSet lets only one of several simultaneous callers issue the
     * request.
     */
    internal fun requestSendRecovery() {
        val now = SystemClock.elapsedRealtime()
        val last = lastSendRecoveryRequestAt.get()
        if (now - last >= 1000L && lastSendRecoveryRequestAt.compareAndSet(last, now)) {
            IMClientManager.instance.ensureConnectionAsync("send_timeout_wait")
        }
    }

    /**
     * The block runs inline when already on the main thread and is posted otherwise. Exceptions
     * from it are logged and reported rather than thrown into the looper. crossinline is needed
     * because the block is called inside a Runnable.
     */
    internal inline fun runOnSendMain(crossinline block: () -> Unit) {
        val runnable = Runnable {
            runCatching { block() }.exceptionOrNull()?.let { error ->
                LogUtils.e(TAG, "runOnSendMain exception: ${error.message}")
                postCatchedException(Throwable("runOnSendMain exception", error))
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            mainHandler.post(runnable)
        }
    }

    /**
     * This is synchronized so two concurrent sends cannot both replace the job. Coroutines
     * launched in a cancelled scope are not restarted.
     */
    @Synchronized
    private fun ensureSendScopeActive() {
        if (!sendMessageJob.isActive) {
            sendMessageJob = SupervisorJob()
            sendMessageScope = CoroutineScope(sendMessageJob + Dispatchers.IO)
            LogUtils.d(TAG, "Recreated sendMessageScope")
        }
    }

    /**
     * Cancelling the job also cancels pending send timeouts, so sends still in flight finish only
     * through the core callback.
     */
    private fun releaseSendMessageScope() {
        sendMessageJob.cancel()
    }


    /**
     * A missing init never throws here. The caller's name is logged and reported as a Throwable,
     * and the false result is left for the caller to act on.
     */
    private fun ensureInitialized(caller: String): Boolean {
        return if (!initialized) {
            Throwable("$caller called before IMCoreKit.init").also { t ->
                LogUtils.e(TAG, t.message ?: caller)
                postCatchedException(t)
            }
            false
        } else {
            true
        }
    }


    /**
     * The method returns true when nimCore is set and logs the caller's name when it is not.
     */
    private fun logIfNimCoreNull(caller: String): Boolean {
        if (nimCore == null) {
            LogUtils.e(TAG, "$caller: nimCore has not been initialized")
            return false
        } else {
            return true
        }
    }


}
