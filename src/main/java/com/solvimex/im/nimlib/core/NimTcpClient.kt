/*
 * Keeps one TCP connection per process to the IM server and drives it from DNS lookup through
 * Netty connect, key request and passport-backed login, reconnecting when the link, the network or
 * the liveness check fails. Every teardown, account switch, logout or forced reconnect bumps
 * connectionGeneration. Retry loops, queued sends, auth replies and channel callbacks capture that
 * number and drop their work once it has moved on. The channel, the state, the auth-in-flight
 * fields and the probe bookkeeping are shared across Netty threads and two coroutine scopes.
 * Mutations lock this object, and work that must run later is launched onto a scope. A second
 * scope sends ping probes for registered owners and forces a reconnect when no inbound frame
 * arrives in time.
 */
package com.solvimex.im.nimlib.core

import android.annotation.SuppressLint
import android.os.SystemClock
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.solvimex.im.framework.imbase.net.NetworkManager
import com.solvimex.im.framework.passport.PassportConnService
import com.solvimex.im.framework.passport.PassportInfoService
import com.solvimex.im.framework.passport.PassportManager
import com.solvimex.im.nim.IMAccountDataDiagnostics
import com.solvimex.im.nimlib.NimConfig
import com.solvimex.im.nimlib.MessageLocalError
import com.solvimex.im.nimlib.NimMessage
import com.solvimex.im.nimlib.NimOnEventObserver
import com.solvimex.im.nimlib.SyncMessageError
import com.solvimex.im.nimlib.core.handler.NimHeartbeatHandler
import com.solvimex.im.nimlib.core.handler.NimTcpChannelInitHandler
import com.solvimex.im.nimlib.core.handler.NimTcpReadHandler
import com.solvimex.im.nimlib.core.manager.NimHttpDnsManager
import com.solvimex.im.nimlib.core.manager.NimNetSpeedManager
import com.solvimex.im.nimlib.core.protomsgs.send.NimAuthSendMsg
import com.solvimex.im.nimlib.core.protomsgs.send.NimBaseSendMsg
import com.solvimex.im.nimlib.core.protomsgs.send.NimChatSendMsg
import com.solvimex.im.nimlib.core.protomsgs.send.NimKeySendMsg
import com.solvimex.im.nimlib.core.protomsgs.send.NimLogoutSendMsg
import com.solvimex.im.nimlib.core.protomsgs.send.NimOnlineCheckMsg
import com.solvimex.im.nimlib.core.protomsgs.send.NimPingSendMsg
import com.solvimex.im.nimlib.core.protomsgs.send.NimSyncMsgLocalMsg
import com.solvimex.im.nimlib.core.protomsgs.send.NimSyncMsgSendMsg
import com.solvimex.im.nimlib.data.NimCacheManager
import com.solvimex.im.nimlib.dispatcher.NimSyncMsgDispatcher
import com.solvimex.im.nimlib.ipc.NimIpcClient
import com.solvimex.im.nimlib.processor.NimInnerMsgProcessor
import com.solvimex.im.nimlib.utils.NimProcessHelper
import com.solvimex.im.nimlib.utils.NimRandomUtils
import io.netty.bootstrap.Bootstrap
import io.netty.channel.Channel
import io.netty.channel.ChannelFuture
import io.netty.channel.ChannelOption
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.nio.NioSocketChannel
import io.netty.handler.timeout.IdleStateHandler
import io.netty.util.concurrent.Future
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

object NimTcpClient {

    /**
     * The probe registry holds the app's own foreground registration under this owner id. It is
     * acquired in login and updateAppForegroundProbeOwner and released when foreground probing is
     * switched off.
     */
    private const val APP_FOREGROUND_PROBE_OWNER = "__app_foreground__"
    /**
     * This is added to NimConfig.timeoutConnect() for the coroutine timeout around awaitConnect,
     * so Netty's CONNECT_TIMEOUT_MILLIS normally ends the attempt first. For example, a 10_000 ms
     * setting gives a 12_000 ms coroutine cutoff.
     */
    private const val CONNECT_TIMEOUT_GRACE_MS = 2_000L
    /**
     * This is the thread count of the NioEventLoopGroup that connect builds for each attempt.
     * closeChannel shuts that group down again.
     */
    private const val DEFAULT_NIO_THREAD_NUM = 4
    /**
     * After an HTTP DNS lookup fails or times out, resolveConnectHost skips HTTP DNS for this long
     * and connects to the configured host directly.
     */
    private const val HTTP_DNS_TIMEOUT_COOLDOWN_MS = 60_000L
    /**
     * This is the upper bound for a single HTTP DNS lookup. A lookup that runs longer counts as a
     * failure and starts the cooldown.
     */
    private const val HTTP_DNS_TIMEOUT_MS = 8_000L
    /**
     * This is the floor for the stall window in recoverConnectionIfStuck. For example, a 5_000 ms
     * connect timeout plus a 3_000 ms retry interval gives 8_000 ms, so 15_000 ms is used instead.
     */
    private const val MIN_STUCK_CONNECT_TIMEOUT_MS = 15_000L
    /**
     * Unforced latency cleanups are throttled to one pass per this interval across all sending
     * threads.
     */
    private const val PENDING_SEND_LATENCY_CLEANUP_INTERVAL_MS = 10_000L
    /**
     * This caps the pendingSendStartedAt map. Going past it forces a cleanup that trims the map
     * back to this size.
     */
    private const val PENDING_SEND_LATENCY_MAX_ENTRIES = 2_048
    /**
     * An entry older than this is dropped as abandoned. A reply that arrives later finds no start
     * time, so consumeSendLatency returns null for it.
     */
    private const val PENDING_SEND_LATENCY_TTL_MS = 120_000L
    /**
     * This is the period of the owner-driven probe loop. It is also the quiet time after the last
     * inbound frame during which an unforced probe is skipped.
     */
    private const val REALTIME_PROBE_INTERVAL_MS = 10_000L
    /**
     * This is the minimum gap between two issued probes, and even forced probes respect it.
     */
    private const val REALTIME_PROBE_MIN_GAP_MS = 3_000L
    /**
     * A probe with no inbound frame on its channel within this time is treated as failed.
     */
    private const val REALTIME_PROBE_TIMEOUT_MS = 5_000L
    /**
     * An auth that stays in the logging-in state for this long is restarted by ensureConnection.
     */
    private const val STUCK_AUTH_TIMEOUT_MS = 15_000L
    /**
     * A sync reply frame that arrives within this time after a sync timeout is reported as late.
     */
    private const val SYNC_REPLY_AFTER_TIMEOUT_WINDOW_MS = 5_000L
    /**
     * This is the number of request ids remembered in syncReplyFrames before the earliest-inserted
     * ids are evicted.
     */
    private const val SYNC_REPLY_FRAME_HISTORY_CAPACITY = 512

    /**
     * This holds the elapsedRealtime of the latest connect milestone: entering CONNECTING, DNS
     * resolved, or channel published. It is 0 outside CONNECTING. recoverConnectionIfStuck
     * measures stalls from it.
     */
    @Volatile
    internal var lastConnectProgressElapsedRealtime = 0L

    /**
     * This records when the current CONNECTING spell began. It survives repeated CONNECTING
     * transitions and is zeroed on any other state, and it serves as the stall reference before
     * any milestone is recorded.
     */
    @Volatile
    private var connectingSinceElapsedRealtime = 0L

    /**
     * This records when the current auth was sent, or when ensureConnection first noticed an auth
     * already in progress. A value of 0 means no auth is being timed.
     */
    @Volatile
    private var authStartedElapsedRealtime = 0L

    /**
     * This is the retry-loop coroutine started by connect. A CONNECTING state whose job is not
     * active has nothing driving it, and connect and recoverConnectionIfStuck treat that as stuck.
     */
    @Volatile
    internal var connectJob: Job? = null

    /**
     * This holds the elapsedRealtime before which HTTP DNS is skipped. It is set only after a
     * failed lookup.
     */
    @Volatile
    private var httpDnsRetryAfterElapsedRealtime = 0L

    /**
     * This records the last frame read on the current channel and is reset to 0 on close. A recent
     * value lets unforced probes skip, because the link has just proven alive.
     */
    @Volatile
    private var lastInboundElapsedRealtime = 0L

    /**
     * This records when the last probe was issued and enforces REALTIME_PROBE_MIN_GAP_MS. A value
     * of 0 means no throttle applies.
     */
    @Volatile
    private var lastRealtimeProbeElapsedRealtime = 0L

    /**
     * This is the one outstanding probe, if any. An inbound frame, the timeout or send-failure
     * path, or a channel close clears it, and no new probe is issued while it is set.
     */
    @Volatile
    private var activeRealtimeProbe: RealtimeProbe? = null

    /**
     * This job fires onRealtimeProbeFailed for the active probe after REALTIME_PROBE_TIMEOUT_MS.
     * It is cancelled whenever the probe is cleared.
     */
    @Volatile
    private var realtimeProbeTimeoutJob: Job? = null

    /**
     * This is the periodic probe loop. It runs only while the probe registry has owners.
     */
    @Volatile
    private var realtimeProbeLoopJob: Job? = null

    /**
     * This is written without the lock by setAppForegroundConnectionProbe and read under the lock
     * in login and updateAppForegroundProbeOwner.
     */
    @Volatile
    private var appForegroundProbeEnabled = false

    /**
     * This is the published channel. The retry loop sets it only under the lock and only when its
     * generation is still current. Identity checks (===) against it decide whether callbacks and
     * replies are stale.
     */
    @Volatile
    internal var mChannel: Channel? = null

    /**
     * This is kept so that closeChannel can shut down the event loop group this attempt created.
     */
    private var mBootstrap: Bootstrap? = null

    /**
     * This is the successful connect future that goes with mChannel. It is cancelled and cleared
     * in closeChannel and onChannelInactive.
     */
    internal var mChannelFuture: ChannelFuture? = null

    //  coroutines scope
    private val scope = CoroutineScope(SupervisorJob() + AppDispatchers.NET)

    /**
     * This holds the id and elapsedRealtime of the most recent sync timeout. It is read and
     * written only under the syncReplyFrames monitor.
     */
    private var lastTimedOutSyncRequest: Pair<String, Long>? = null
    /**
     * This is an insertion-ordered map from request id to the time its reply frame arrived, capped
     * at SYNC_REPLY_FRAME_HISTORY_CAPACITY. Putting an existing id again updates its time but
     * keeps its original eviction position.
     */
    private val syncReplyFrames = LinkedHashMap<String, Long>()

    /**
     * sendMessage calls this when a queued send finds that the generation or the owning account
     * has changed. It releases the message's per-type bookkeeping so the entry does not linger: a
     * chat is failed locally, an auth drops its auth timer, a sync fails its operation with
     * ACCOUNT_CHANGED, and any other message leaves the proto pool.
     */
    internal fun discardStaleSessionSend(message: NimBaseSendMsg) {
        LogUtils.w(
            "Nim-Message",
            "drop stale session send type=${message::class.java.simpleName} sequence=${message.sequence}"
        )
        when (message) {
            is NimChatSendMsg -> rejectCrossAccountChat(message)
            is NimAuthSendMsg -> msgTimeoutTimerManager.removeAuthTimer(message.sequence)
            is NimSyncMsgSendMsg -> {
                // Only the local sync variant clears the sync timer. Every sync send still fails
                // its dispatcher operation below when it carries an operation id.
                if (message is NimSyncMsgLocalMsg) {
                    msgTimeoutTimerManager.removeSyncMsgTimer()
                }
                // A sync send without an operation id has no dispatcher operation to finish, so
                // nothing is reported for it.
                message.syncOperationId?.let { operationId ->
                    NimSyncMsgDispatcher.finishFail(
                        operationId,
                        message.syncAccount,
                        SyncMessageError.SYNC_MSG_ACCOUNT_CHANGED.code,
                        SyncMessageError.SYNC_MSG_ACCOUNT_CHANGED.msg
                    )
                }
            }

            else -> msgTimeoutTimerManager.removeProtoPool(message.sequence)
        }
    }

    /**
     * This is a snapshot of the connection a probe was issued on. Being a data class, it compares
     * by value, so onRealtimeProbeFailed acts only on the exact probe still stored as active. The
     * random request id keeps two probes from comparing equal.
     */
    data class RealtimeProbe(
        val requestId: String,
        val channelId: String,
        val connectionGeneration: Long,
        val account: String,
        val ownerRequired: Boolean,
        val startedAtElapsedRealtime: Long,
    )

    /**
     * This turns Netty's connect future into a suspension. It resumes with the future whether the
     * connect succeeded or failed, so the caller must check isSuccess. A cancelled coroutine hands
     * the pending future to ConnectCancelHandler.
     */
    internal suspend fun awaitConnect(bootstrap: Bootstrap, host: String, port: Int): ChannelFuture =
        suspendCancellableCoroutine { continuation ->
            val future = bootstrap.connect(host, port)
            continuation.invokeOnCancellation(ConnectCancelHandler(future))
            future.addListener { completed: Future<in Void> ->
                continuation.resume(completed as ChannelFuture)
            }
        }

    /**
     * With main-thread callbacks configured, the block is posted to Dispatchers.Main through the
     * connection scope and is silently dropped once that scope is cancelled. Otherwise it runs
     * inline on the calling thread, which may still hold this object's lock.
     */
    private fun callback(block: () -> Unit) {
        if (NimConfig.isCallBackMainThread()) {
            if (!scope.isActive) return
            scope.launch { withContext(Dispatchers.Main) { block() } }
        } else {
            block()
        }
    }

    private fun connectionStatusCallback(connectionStatus: NimOnEventObserver.ConnState) {
        ConnectionStatusChangedAction(connectionStatus).invoke()
    }

    private fun loginFailedCallback() {
        NimTcpClientLoginFailed.invoke()
    }

    /** A chat message dropped before it reached the server is reported as failed. */
    private fun messageStateChangedCallback(message: NimMessage) {
        NimConfig.eventObserver().onEventSendMsgFail(message, MessageLocalError.SEND_MSG_ACCOUNT_CHANGED.code)
    }

    /**
     * A TCP attempt that failed without an exception is reported to connResultListener as a
     * connect failure.
     */
    private fun reConnectionCallback() {
        connResultListener.connectFail()
    }

    /**
     * A connect attempt that threw is reported the same way as a plain failure.
     */
    private fun connectFailedCallback(e: Exception) {
        connResultListener.connectFail()
    }

    /** A chat message whose write failed is reported as failed, as its timeout would. */
    private fun sendFailedCallback(sequence: String?) {
        // The timeout entry is cleared first. The message is reported only when
        // removeSendingMessage returns it, so a second call for the same sequence reports nothing.
        msgTimeoutTimerManager.removeChatPool(sequence)
        nimCacheManager.removeSendingMessage(sequence)?.let {
            it.state = MsgState.MSG_STATE_SEND_FAILURE
            NimConfig.eventObserver().onEventSendMsgFail(it, MessageLocalError.SEND_MSG_NO_CONNECT.code)
        }
    }

    /**
     * The caller must hold the lock. Logging is skipped for "inbound" because onCurrentChannelRead
     * calls this on every frame, even when no probe is active.
     */
    private fun cancelActiveRealtimeProbeLocked(reason: String) {
        if (activeRealtimeProbe != null && reason != "inbound") {
            LogUtils.i("Nim-Connect", "cancel realtime probe reason=$reason")
        }
        realtimeProbeTimeoutJob?.cancel()
        realtimeProbeTimeoutJob = null
        activeRealtimeProbe = null
    }

    /**
     * Unforced calls run at most once per cleanup interval: the compareAndSet lets only one of
     * several concurrent senders win the slot. Entries older than the TTL are removed with
     * remove(key, value), so a start time re-recorded meanwhile survives. For example, at
     * now=200_000 an entry started at 70_000 is 130_000 ms old and is dropped.
     */
    private fun cleanupPendingSendLatency(
        now: Long,
        force: Boolean = false,
    ) {
        val lastCleanup = lastPendingSendCleanupAt.get()
        if (!force && now - lastCleanup < PENDING_SEND_LATENCY_CLEANUP_INTERVAL_MS) return
        if (!force && !lastPendingSendCleanupAt.compareAndSet(lastCleanup, now)) return
        if (force) lastPendingSendCleanupAt.set(now)
        pendingSendStartedAt.entries.forEach { entry ->
            val startedAt = entry.value
            if (now - startedAt > PENDING_SEND_LATENCY_TTL_MS) {
                pendingSendStartedAt.remove(entry.key, startedAt)
            }
        }
        // Trimming removes whichever key the ConcurrentHashMap iterates first. Entries are not
        // ordered by age, and the loop stops if the map empties concurrently.
        while (pendingSendStartedAt.size > PENDING_SEND_LATENCY_MAX_ENTRIES) {
            val key = pendingSendStartedAt.keys.firstOrNull() ?: break
            pendingSendStartedAt.remove(key)
        }
    }

    /**
     * Resetting the cleanup stamp lets the next recordPendingSendLatency run an unthrottled pass.
     */
    private fun clearPendingSendLatency() {
        pendingSendStartedAt.clear()
        lastPendingSendCleanupAt.set(0L)
    }

    /**
     * This drops every owner, stops the loop, cancels any outstanding probe and clears the gap
     * throttle, so the next probe after new owners arrive is not delayed.
     */
    private fun clearRealtimeProbeOwnersLocked(reason: String) {
        realtimeProbeRegistry.clear()
        realtimeProbeLoopJob?.cancel()
        realtimeProbeLoopJob = null
        cancelActiveRealtimeProbeLocked(reason)
        lastRealtimeProbeElapsedRealtime = 0L
    }

    /**
     * A move from CONNECTING to IDLE is refused unless it is forced. Teardown paths that must
     * abort a running connect pass force=true, while casual IDLE requests cannot cancel a connect
     * in progress.
     */
    fun connectionStatusChanged(connectionStatus: NimOnEventObserver.ConnState, force: Boolean = false) {
        //断言状态变化合法
        if (!force &&
            connectionStatus == NimOnEventObserver.ConnState.CONNECT_STATE_IDLE &&
            mConnectState == NimOnEventObserver.ConnState.CONNECT_STATE_CONNECTING
        ) {
            LogUtils.w(
                "Nim-Connect",
                "illegal state change connectionStatus $connectionStatus mConnectState $mConnectState"
            )
            return
        }

        val previousState = mConnectState
        mConnectState = connectionStatus
        // The first CONNECTING timestamp is kept across repeated transitions. For example,
        // CONNECTING at 1_000 followed by CONNECTING again at 5_000 keeps 1_000.
        connectingSinceElapsedRealtime = when (connectionStatus) {
            NimOnEventObserver.ConnState.CONNECT_STATE_CONNECTING ->
                connectingSinceElapsedRealtime.takeIf { it != 0L } ?: SystemClock.elapsedRealtime()
            else -> 0L
        }
        // The progress stamp restarts only when CONNECTING is newly entered. While the state stays
        // CONNECTING, the retry loop's latest milestone is kept, and any other state clears it.
        lastConnectProgressElapsedRealtime = when {
            connectionStatus == NimOnEventObserver.ConnState.CONNECT_STATE_CONNECTING &&
                previousState != NimOnEventObserver.ConnState.CONNECT_STATE_CONNECTING -> SystemClock.elapsedRealtime()
            connectionStatus != NimOnEventObserver.ConnState.CONNECT_STATE_CONNECTING -> 0L
            else -> lastConnectProgressElapsedRealtime
        }
        LogUtils.i("Nim-Connect", "connection state changed $connectionStatus")
        reportTransport(
            "connection_state",
            mapOf(
                "previous_state" to previousState.name,
                "state" to connectionStatus.name,
                "channel_id" to (mChannel?.id()?.toString() ?: ""),
                "forced" to force.toString(),
            )
        )
        // Listeners are notified through callback, so on the main thread they may see this state
        // after mConnectState has already changed again.
        callback {
            connectionStatusCallback(connectionStatus = connectionStatus)
        }
    }

    /**
     * The caller must hold the lock. The generation bump invalidates the old retry loop, queued
     * sends and the pending auth, and reconnectEnabled stays false while the old channel is torn
     * down.
     */
    @Synchronized
    private fun forceReconnectLocked(reason: String) {
        if (AppExitGuard.shuttingDown || !reconnectEnabled || desiredAccount.isEmpty()) return
        LogUtils.w("Nim-Connect", "force reconnect reason=$reason account=$desiredAccount")
        reportTransport(
            "force_reconnect",
            mapOf(
                "reason" to reason,
            )
        )
        reconnectEnabled = false
        connectionGeneration.incrementAndGet()
        activeAuthRequestId = ""
        activeAuthAccount = ""
        activeAuthGeneration = -1L
        activeAuthChannelId = ""
        msgTimeoutTimerManager.removeAuthTimer()
        msgTimeoutTimerManager.removeSecretKeyTimer()
        closeChannel()
        // IDLE is forced before connect(true). In CONNECTING with no live retry loop, connect
        // calls back into this method, and closeChannel has just nulled connectJob. In
        // SUCCESS_WITH_KEY, connect would return as already ready.
        if (mConnectState != NimOnEventObserver.ConnState.CONNECT_STATE_IDLE) {
            connectionStatusChanged(NimOnEventObserver.ConnState.CONNECT_STATE_IDLE, true)
        }
        reconnectEnabled = true
        // The generation is captured after the bump, so the passport suspension runs only if
        // nothing else has reset the connection by the time it executes on the main thread.
        val generation = connectionGeneration.get()
        val account = desiredAccount
        suspendPassportConnectionAsync(
            reason = "force_reconnect:$reason",
            expectedGeneration = generation,
            expectedAccount = account,
            onlyIfLoggedIn = false,
        )
        connect(true)
    }

    /**
     * If NetworkManager reports no connection, NetworkUtils is asked as a second opinion. Any
     * exception from that check counts as no network.
     */
    internal fun hasUsableNetwork(): Boolean {
        if (NetworkManager.isConnected()) return true
        return try {
            NetworkUtils.isConnected()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The owner account is checked against desiredAccount, the passport uid and reconnectEnabled,
     * with NimConnectionPolicy making the decision.
     */
    internal fun isCurrentAccount(ownerAccount: String): Boolean {
        val currentPassportAccount = PassportManager.getService(PassportInfoService::class)
            .getUid()
            .toString()
        return NimConnectionPolicy.isCurrentAccount(
            ownerAccount,
            desiredAccount,
            currentPassportAccount,
            reconnectEnabled,
        )
    }

    /**
     * This is not synchronized. It reads the generation and the channel, then re-reads both, so a
     * swap between the reads returns false. A null or blank channelId skips the channel-id
     * comparison.
     */
    fun isCurrentConnection(generation: Long, channelId: String? = null): Boolean {
        val currentGeneration = connectionGeneration.get()
        if (generation != currentGeneration) return false
        val channel = mChannel
        if (!channelId.isNullOrBlank() && channelId != channel?.id()?.toString()) return false
        return generation == connectionGeneration.get() && channel === mChannel
    }

    /**
     * Login runs only in the main process. It records the account as desired, switching sessions
     * if the account differs, and then acts on the connection state: from IDLE it connects, and
     * with a key ready it sends auth unless the passport is already logged in or logging in. Any
     * other state returns without queuing the request.
     */
    @Synchronized
    fun login(uid: Long, token: String, isRetry: Boolean? = false) {
        if (NimProcessHelper.isNotMainProcess()) {
            LogUtils.i(
                "Nim-Connect",
                "login operation is not host process, so ignore it, " + "[process name ${NimProcessHelper.processNameCompatible}]"
            )
            return
        }
        LogUtils.i("Nim-Login", "trigger login isRetry $isRetry")
        // A uid of 0 or an empty token is rejected and reported as a login failure.
        if (uid == 0L || TextUtils.isEmpty(token)) {
            LogUtils.w("Nim-Login", "login trigger fail uid or token invalid")
            callback {
                loginFailedCallback()
            }
            return
        }
        val accountId = uid.toString()
        // Automatic retries are refused for an account blocked by a terminal auth failure. Only a
        // non-retry login clears the block, on the next line.
        if (isRetry == true && accountId == terminalAuthBlockedAccount) {
            LogUtils.i("Nim-Login", "skip retry with terminal auth failure account=$accountId")
            return
        }
        if (isRetry != true) terminalAuthBlockedAccount = ""
        // When the account switches, the old session is torn down with no IDLE callback, because
        // mConnectState is assigned directly rather than through connectionStatusChanged.
        if (desiredAccount.isNotEmpty() && desiredAccount != accountId) {
            reconnectEnabled = false
            connectionGeneration.incrementAndGet()
            activeAuthRequestId = ""
            activeAuthAccount = ""
            activeAuthGeneration = -1L
            activeAuthChannelId = ""
            msgTimeoutTimerManager.removeAuthTimer()
            msgTimeoutTimerManager.removeSecretKeyTimer()
            msgTimeoutTimerManager.removeSyncMsgTimer()
            closeChannel()
            mConnectState = NimOnEventObserver.ConnState.CONNECT_STATE_IDLE
            connectingSinceElapsedRealtime = 0L
        }
        desiredAccount = accountId
        reconnectEnabled = true
        realtimeProbeRegistry.retainAccount(accountId)
        // When foreground probing is on, its owner is registered under the new account, and the
        // loop is then started or stopped to match the registry.
        if (appForegroundProbeEnabled) {
            realtimeProbeRegistry.acquire(APP_FOREGROUND_PROBE_OWNER, accountId)
        }
        refreshRealtimeProbeLoopLocked()
        // Socket 状态没有失败态，需要自行判断
        when (mConnectState) {
            NimOnEventObserver.ConnState.CONNECT_STATE_IDLE -> {
                LogUtils.i("Nim-Login", "login trigger connect because state $mConnectState")
                connect(false)
            }

            NimOnEventObserver.ConnState.CONNECT_STATE_SUCCESS_WITH_KEY -> {
                val passportService = PassportManager.getService(PassportConnService::class)
                if (passportService.isLogin()) {
                    LogUtils.w("Nim-Login", "login trigger fail , now is login state")
                    reportTransport(
                        "login_request_coalesced",
                        mapOf(
                            "reason" to "already_logged_in",
                        )
                    )
                } else {
                    if (passportService.isLonging()) {
                        LogUtils.w("Nim-Login", "login trigger fail , now is loginIng state")
                        reportTransport(
                            "login_request_coalesced",
                            mapOf(
                                "reason" to "login_in_progress",
                                "auth_request_id" to activeAuthRequestId,
                            )
                        )
                    } else {
                        // The passport is marked logging-in and the clock is stamped before the
                        // launch. If the scope is already dead and this returns, ensureConnection
                        // still sees an auth in progress and restarts it after
                        // STUCK_AUTH_TIMEOUT_MS.
                        passportService.loginIng()
                        authStartedElapsedRealtime = SystemClock.elapsedRealtime()
                        if (AppExitGuard.shuttingDown || !scope.isActive) return
                        // The request id, account, generation and channel id are stored together
                        // under the lock. consumeExpectedAuthReply accepts a reply only while all
                        // four still match the live session.
                        scope.launch {
                            val requestId = NimRandomUtils.createRequestId()
                            synchronized(this@NimTcpClient) {
                                activeAuthRequestId = requestId
                                activeAuthAccount = uid.toString()
                                activeAuthGeneration = connectionGeneration.get()
                                activeAuthChannelId = mChannel?.id()?.toString().orEmpty()
                            }
                            try {
                                msgProcessor.login(uid = uid, token = token, requestId = requestId)
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                // The client key could not be RSA-encrypted, so no auth is sent;
                                // the stuck-auth check in ensureConnection restarts it.
                                LogUtils.w("Nim-Login", "auth not sent, client key encryption failed", e)
                            }
                        }
                    }
                }
            }

            else -> {
                LogUtils.i("Nim-Login", "login waiting for connect/state, current $mConnectState")
                return
            }
        }
    }

    /**
     * With no owners, everything stops and the throttle is cleared. Otherwise a single loop is
     * started if none is running, and it sends an unforced, owner-required probe every
     * REALTIME_PROBE_INTERVAL_MS. The loop exits on its own once the registry empties.
     */
    @Synchronized
    private fun refreshRealtimeProbeLoopLocked() {
        if (realtimeProbeRegistry.isEmpty()) {
            realtimeProbeLoopJob?.cancel()
            realtimeProbeLoopJob = null
            cancelActiveRealtimeProbeLocked("no_active_room")
            lastRealtimeProbeElapsedRealtime = 0L
            return
        }
        if (realtimeProbeLoopJob?.isActive == true) return
        realtimeProbeLoopJob = realtimeProbeScope.launch {
            while (isActive && !realtimeProbeRegistry.isEmpty()) {
                delay(REALTIME_PROBE_INTERVAL_MS)
                probeRealtimeConnection(
                    reason = "periodic",
                    force = false,
                    ownerRequired = true,
                )
            }
        }
    }

    /**
     * The chat timeout entry is removed first. The message is marked failed and reported only if
     * it was still in the sending cache.
     */
    internal fun rejectCrossAccountChat(message: NimChatSendMsg) {
        LogUtils.w(
            "Nim-Message",
            "drop cross-account chat sender=${message.senderAccount} desired=$desiredAccount sequence=${message.sequence}"
        )
        msgTimeoutTimerManager.removeChatPool(message.sequence)
        val local = nimCacheManager.removeSendingMessage(message.sequence) ?: return
        local.state = MsgState.MSG_STATE_SEND_FAILURE
        callback {
            messageStateChangedCallback(local)
        }
    }

    /**
     * The handler is removed by name, and only if the pipeline has it. A missing channel does
     * nothing, and failures are logged rather than thrown, because closeChannel must continue.
     */
    private fun removeHandler(handlerName: String) {
        try {
            mChannel?.let { channel ->
                channel.pipeline().let {
                    if (it[handlerName] != null) {
                        it.remove(handlerName)
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.w("Nim-Channel", "remove handler exception ${e.localizedMessage}", e)
        }
    }

    /**
     * The "phase" key is placed last, so it overrides any "phase" entry in the caller's
     * attributes.
     */
    internal fun reportConnectStage(phase: String, attributes: Map<String, String> = emptyMap()) {
        reportTransport("connect_stage", attributes + mapOf("phase" to phase))
    }

    /**
     * Only the "app_foreground" source is reported. ensureConnection passes its reason as the
     * source, so other reasons produce no stage events here.
     */
    private fun reportForegroundDecision(
        source: String,
        phase: String,
        reason: String = "",
    ) {
        if (source != "app_foreground") return
        reportConnectStage(
            phase,
            mapOf(
                "source" to source,
                "reason" to reason,
            )
        )
    }

    /**
     * The caller's attributes are copied first and then overwritten by account, connection_state
     * and generation. A caller key with one of those names is therefore replaced by the live
     * value.
     */
    internal fun reportTransport(result: String, attributes: Map<String, String> = emptyMap()) {
        IMAccountDataDiagnostics.reportTransport(
            result,
            LinkedHashMap<String, String>(attributes.size + 4).apply {
                putAll(attributes)
                put("account", desiredAccount)
                put("connection_state", mConnectState.name)
                put(
                    "generation",
                    connectionGeneration.get().toString()
                )
            },
        )
    }

    /**
     * The configured host is returned when no HTTP DNS manager exists, during the cooldown, or
     * when the lookup is blank or slower than HTTP_DNS_TIMEOUT_MS. A miss at 100_000 ms makes
     * every lookup before 160_000 ms use the configured host.
     */
    internal suspend fun resolveConnectHost(host: String): String {
        val manager = httpDnsManager ?: return host
        if (SystemClock.elapsedRealtime() < httpDnsRetryAfterElapsedRealtime) return host
        val resolved = withTimeoutOrNull(HTTP_DNS_TIMEOUT_MS) {
            manager.getHttpDnsIp(host)
        }
        if (resolved.isNullOrBlank()) {
            httpDnsRetryAfterElapsedRealtime =
                SystemClock.elapsedRealtime() + HTTP_DNS_TIMEOUT_COOLDOWN_MS
            reportConnectStage("dns_timeout_fallback")
            LogUtils.w("Nim-Connect", "HTTP DNS timed out; use configured IM host")
            return host
        }
        return resolved
    }

    /**
     * This blocks automatic reconnection for the current account after a terminal auth failure. It
     * returns false if there is no account, if expectedAccount names a different one, or if the
     * block is already in place. Otherwise it bumps the generation, clears all auth, timer,
     * latency and probe state, closes the channel and forces IDLE. connect(true), retry logins and
     * reLogin then skip this account until a non-retry login.
     */
    @Synchronized
    fun suspendAutoReconnectForTerminalAuth(reason: String, expectedAccount: String = ""): Boolean {
        val account = desiredAccount
        if (account.isEmpty() ||
            expectedAccount.isNotEmpty() && expectedAccount != account ||
            terminalAuthBlockedAccount == account && !reconnectEnabled
        ) return false
        terminalAuthBlockedAccount = account
        reconnectEnabled = false
        connectionGeneration.incrementAndGet()
        activeAuthRequestId = ""
        activeAuthAccount = ""
        activeAuthGeneration = -1L
        activeAuthChannelId = ""
        authStartedElapsedRealtime = 0L
        msgTimeoutTimerManager.removeAuthTimer()
        msgTimeoutTimerManager.removeSecretKeyTimer()
        msgTimeoutTimerManager.removeSyncMsgTimer()
        clearPendingSendLatency()
        clearRealtimeProbeOwnersLocked("terminal_auth_failure")
        closeChannel()
        connectionStatusChanged(NimOnEventObserver.ConnState.CONNECT_STATE_IDLE, true)
        reportTransport(
            "terminal_auth_reconnect_suspended",
            mapOf("reason" to reason),
        )
        return true
    }

    /**
     * The suspension runs later on the main thread, so the generation and account are checked
     * again at that point, and a request overtaken by another teardown is skipped. Only the
     * generation is compared, not the channel id. With onlyIfLoggedIn, a passport that is not
     * logged in is left alone. afterSuspend runs only after a real suspend.
     */
    private fun suspendPassportConnectionAsync(
        reason: String,
        expectedGeneration: Long,
        expectedAccount: String,
        onlyIfLoggedIn: Boolean,
        afterSuspend: ((PassportConnService) -> Unit)? = null,
    ) {
        if (AppExitGuard.shuttingDown || !scope.isActive) return
        scope.launch {
            withContext(Dispatchers.Main.immediate) {
                if (!isCurrentConnection(expectedGeneration) ||
                    !isCurrentAccount(expectedAccount)
                ) {
                    LogUtils.i(
                        "Nim-Connect",
                        "skip stale connection suspension reason=$reason " +
                            "generation=$expectedGeneration current=${connectionGeneration.get()}"
                    )
                    return@withContext
                }
                val passportService = PassportManager
                    .getService(PassportConnService::class)
                if (onlyIfLoggedIn && !passportService.isLogin()) return@withContext
                passportService.suspend()
                afterSuspend?.invoke(passportService)
            }
        }
    }

    /**
     * This is launched from setAppForegroundConnectionProbe. When foreground probing is on, the
     * owner is registered only for a real, reconnect-enabled account matching the passport uid
     * ("0" and blank are rejected), followed by one forced probe.
     */
    @Synchronized
    internal fun updateAppForegroundProbeOwner() {
        if (!appForegroundProbeEnabled) {
            realtimeProbeRegistry.release(APP_FOREGROUND_PROBE_OWNER)
            refreshRealtimeProbeLoopLocked()
        } else {
            val foregroundAccount = desiredAccount.takeIf { account ->
                account.isNotBlank() &&
                    account != "0" &&
                    account == PassportManager
                        .getService(PassportInfoService::class)
                        .getUid()
                        .toString() &&
                    reconnectEnabled
            } ?: return
            realtimeProbeRegistry.acquire(APP_FOREGROUND_PROBE_OWNER, foregroundAccount)
            refreshRealtimeProbeLoopLocked()
            probeRealtimeConnection(
                reason = "app_foreground_active",
                force = true,
                ownerRequired = true,
            )
        }
    }

    /**
     * The probe is gated in order: shutdown or no network, then the owner and account checks, then
     * channel health, login state, an already outstanding probe, the minimum gap, and recent
     * inbound traffic. A probe that passes them all sends a ping tagged with a fresh request id.
     * Any inbound frame before the timeout counts as success.
     */
    @Synchronized
    internal fun probeRealtimeConnection(
        reason: String,
        force: Boolean,
        ownerRequired: Boolean,
    ) {
        if (AppExitGuard.shuttingDown || !hasUsableNetwork()) return
        val currentAccount = desiredAccount
        val passportAccount = PassportManager.getService(PassportInfoService::class).getUid().toString()
        // && binds tighter than ||, so this reads as (ownerRequired and no owner for the account)
        // or an account mismatch or reconnect disabled.
        if (ownerRequired && !realtimeProbeRegistry.hasOwnerFor(currentAccount) ||
            currentAccount != passportAccount ||
            !reconnectEnabled
        ) {
            return
        }
        // With no live channel, a CONNECTING state is handed to the stuck-connect check. Any other
        // state is rebuilt from scratch.
        val channel = mChannel
        if (channel == null || !channel.isActive) {
            if (mConnectState == NimOnEventObserver.ConnState.CONNECT_STATE_CONNECTING) {
                recoverConnectionIfStuck(reason)
            } else {
                LogUtils.w("Nim-Connect", "realtime probe reconnect without active channel reason=$reason")
                closeChannel()
                connectionStatusChanged(NimOnEventObserver.ConnState.CONNECT_STATE_IDLE, false)
                connect(true)
            }
            return
        }
        // Only a fully authenticated session is probed. During key exchange or auth, the state
        // machine itself is still making progress.
        if (mConnectState != NimOnEventObserver.ConnState.CONNECT_STATE_SUCCESS_WITH_KEY ||
            !PassportManager.getService(PassportConnService::class).isLogin()
        ) {
            return
        }
        if (activeRealtimeProbe != null) return
        val now = SystemClock.elapsedRealtime()
        // The gap applies even to forced probes. For example, a probe issued at 100_000 blocks
        // every probe until 103_000.
        if (lastRealtimeProbeElapsedRealtime > 0 &&
            now - lastRealtimeProbeElapsedRealtime < REALTIME_PROBE_MIN_GAP_MS
        ) {
            return
        }
        // An unforced probe is skipped when traffic has arrived recently. An inbound frame at
        // 100_000 makes a periodic probe at 106_000 return, while a forced one is sent.
        if (!force &&
            lastInboundElapsedRealtime > 0 &&
            now - lastInboundElapsedRealtime < REALTIME_PROBE_INTERVAL_MS
        ) return
        val probe = RealtimeProbe(
            requestId = NimRandomUtils.createRequestId(),
            channelId = channel.id().toString(),
            connectionGeneration = connectionGeneration.get(),
            account = currentAccount,
            ownerRequired = ownerRequired,
            startedAtElapsedRealtime = now,
        )
        activeRealtimeProbe = probe
        lastRealtimeProbeElapsedRealtime = now
        // The timeout job is armed before the write. onRealtimeProbeFailed ignores it if an
        // inbound frame has already cleared this probe.
        realtimeProbeTimeoutJob = realtimeProbeScope.launch {
            delay(REALTIME_PROBE_TIMEOUT_MS)
            onRealtimeProbeFailed(probe, "timeout")
        }
        val heartbeat = NimPingSendMsg(channel.id().toString()).apply {
            requestId = probe.requestId
            time = System.currentTimeMillis()
        }
        // runCatching covers a throwing generateBytes or writeAndFlush. Both that path and the
        // async write-failure listener hand off to the probe scope instead of calling the
        // synchronized handler from this thread.
        runCatching {
            reportTransport(
                "liveness_probe_issued",
                mapOf(
                    "reason" to reason,
                    "request_id" to probe.requestId,
                    "channel_id" to probe.channelId,
                    "probe_owner_required" to probe.ownerRequired.toString(),
                ),
            )
            // The listener runs on the Netty I/O thread. Only a failed write is acted on, and
            // success is judged by inbound frames.
            channel.writeAndFlush(heartbeat.generateBytes()).addListener { future: Future<in Void> ->
                if (!future.isSuccess) {
                    realtimeProbeScope.launch { onRealtimeProbeFailed(probe, "send_failed") }
                }
            }
            LogUtils.d("Nim-Connect", "realtime probe sent reason=$reason channel=${probe.channelId}")
        }.onFailure { error ->
            LogUtils.w("Nim-Connect", "realtime probe send failed reason=$reason", error)
            realtimeProbeScope.launch { onRealtimeProbeFailed(probe, "send_exception") }
        }
    }

    /**
     * The start time is stored under both the sequence and the request id, so a reply carrying
     * either can be matched. The cleanup before the insert is forced when the map is at the cap,
     * and the one after is forced when it is over. For example, 2_048 entries plus two aliases
     * gives 2_050, which is trimmed back to 2_048.
     */
    internal fun recordPendingSendLatency(message: NimBaseSendMsg, startedAt: Long) {
        val overSoftLimit = pendingSendStartedAt.size >= PENDING_SEND_LATENCY_MAX_ENTRIES
        cleanupPendingSendLatency(startedAt, force = overSoftLimit)
        listOf(message.sequence.orEmpty(), message.requestId.orEmpty())
            .filter { it.isNotEmpty() }
            .forEach { pendingSendStartedAt[it] = startedAt }
        cleanupPendingSendLatency(
            now = startedAt,
            force = pendingSendStartedAt.size > PENDING_SEND_LATENCY_MAX_ENTRIES,
        )
    }

    /**
     * An owner for an account other than the passport uid is ignored, unless the uid is empty or
     * "0". The probe is launched rather than called, so it runs after this method releases the
     * lock. When acquire returns false, the probe is an unforced refresh. When it returns true,
     * the probe is forced.
     */
    @Synchronized
    fun acquireRealtimeConnectionProbe(ownerId: String, account: String) {
        if (AppExitGuard.shuttingDown) return
        val passportAccount = PassportManager.getService(PassportInfoService::class).getUid().toString()
        if (passportAccount.isNotEmpty() &&
            passportAccount != "0" &&
            account != passportAccount
        ) {
            LogUtils.w(
                "Nim-Connect",
                "ignore realtime probe owner from stale account owner=$ownerId account=$account passport=$passportAccount"
            )
            return
        }
        val executed = realtimeProbeRegistry.acquire(ownerId, account)
        refreshRealtimeProbeLoopLocked()
        if (!executed) {
            realtimeProbeScope.launch {
                probeRealtimeConnection(
                    reason = "active_probe_refresh",
                    force = false,
                    ownerRequired = true,
                )
            }
            return
        }
        realtimeProbeScope.launch {
            probeRealtimeConnection(
                reason = "active_probe",
                force = true,
                ownerRequired = true,
            )
        }
    }

    /**
     * The channel check and the generation read happen under one lock, so the returned generation
     * truly belongs to this channel. A stale channel yields null. onCurrentChannelRead and
     * onChannelWriteFailure compare against this value.
     */
    fun captureChannelGeneration(channel: Channel): Long? = synchronized(this) {
        connectionGeneration.get().takeIf { mChannel === channel }
    }

    /**
     * This is sent only with a key-exchanged connection and a passport that is not logged out.
     * Otherwise it logs and sends nothing.
     */
    @Synchronized
    fun checkUserOnline(uidList: List<Long>) {
        if (mConnectState != NimOnEventObserver.ConnState.CONNECT_STATE_SUCCESS_WITH_KEY) {
            LogUtils.w("Nim-Login", "check user online fail because connect state $mConnectState")
            return
        }
        val passportService = PassportManager.getService(PassportConnService::class)
        if (passportService.isLogout()) {
            LogUtils.w("Nim-Login", "check user online fail , now is logout state")
            return
        }
        sendMessage(NimOnlineCheckMsg(uidList))
    }

    /**
     * The retry loop is cancelled first so that it cannot publish a new channel mid-teardown. The
     * pipeline handlers are removed before the close, so they are gone when the close events fire.
     * The event loop group is then shut down. This does not touch mConnectState or the generation,
     * which the callers update themselves.
     */
    @Synchronized
    fun closeChannel() {
        try {
            connectJob?.cancel()
            connectJob = null
            lastConnectProgressElapsedRealtime = 0L
            cancelActiveRealtimeProbeLocked("channel_close")
            lastInboundElapsedRealtime = 0L
            removeHandler(NimHeartbeatHandler::class.java.simpleName)
            removeHandler(NimTcpReadHandler::class.java.simpleName)
            removeHandler(IdleStateHandler::class.java.simpleName)
            mChannelFuture?.cancel(true)
            mChannelFuture = null
            mBootstrap?.let { bs ->
                bs.config()?.group()?.shutdownGracefully()
            }
            mBootstrap = null
            mChannel?.close()
            mChannel = null
        } catch (e: Exception) {
            LogUtils.w("Nim-Channel", "channel close exception ${e.message}", e)
        }

    }

    /**
     * Connect is refused during shutdown, for a retry of a terminally blocked account, and outside
     * the main process. In CONNECTING it either joins the running loop or, when the loop is dead,
     * forces a reconnect. With a key already exchanged it returns. Otherwise it builds a fresh
     * bootstrap and starts a retry loop bound to the current generation, which connect itself
     * never bumps.
     */
    @Synchronized
    fun connect(isRetry: Boolean) {
        if (AppExitGuard.shuttingDown) return
        if (isRetry &&
            desiredAccount == terminalAuthBlockedAccount &&
            terminalAuthBlockedAccount.isNotEmpty()
        ) {
            LogUtils.i("Nim-Connect", "skip retry after terminal auth failure account=$desiredAccount")
            return
        }
        if (NimProcessHelper.isNotMainProcess()) {
            LogUtils.i(
                "Nim-Connect",
                "connect operation is not host process, so ignore it, " + "[process name ${NimProcessHelper.processNameCompatible}]"
            )
            return
        }

        LogUtils.i("Nim-Connect", "trigger connect isRetry $isRetry")
        reportTransport("connect_requested", mapOf("is_retry" to isRetry.toString()))

        if (mConnectState == NimOnEventObserver.ConnState.CONNECT_STATE_CONNECTING) {
            if (connectJob?.isActive != true) {
                reportTransport("connect_recover_stuck")
                forceReconnectLocked("connect requested but retry loop is not active")
            } else {
                LogUtils.i("Nim-Connect", "connect coalesced, retry loop is active")
                reportTransport("connect_coalesced")
            }
            return
        }

        if (mConnectState == NimOnEventObserver.ConnState.CONNECT_STATE_SUCCESS_WITH_KEY) {
            LogUtils.i("Nim-Connect", "connect coalesced, already has secret key")
            reportTransport("connect_already_ready")
            return
        }
        //首先释放资源
        closeChannel()
        connectionStatusChanged(NimOnEventObserver.ConnState.CONNECT_STATE_CONNECTING, false)

        // The loop is tied to this generation. Any later bump by a teardown, logout or account
        // switch ends it at its next check.
        val generation = connectionGeneration.get()
        val bootstrap = Bootstrap()
        bootstrap.group(NioEventLoopGroup(DEFAULT_NIO_THREAD_NUM))
            .channel(NioSocketChannel::class.java)
        bootstrap.option(ChannelOption.SO_KEEPALIVE, true)
        bootstrap.option(ChannelOption.TCP_NODELAY, true)
        // Netty's own connect timeout comes from NimConfig. The coroutine timeout below allows
        // CONNECT_TIMEOUT_GRACE_MS on top of it.
        bootstrap.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, NimConfig.timeoutConnect().toInt())
        bootstrap.handler(NimTcpChannelInitHandler(this))
        mBootstrap = bootstrap
        // Only a logged-in passport is suspended here, and only if this generation and account are
        // still current when the main thread gets to it.
        suspendPassportConnectionAsync(
            reason = "tcp_connect",
            expectedGeneration = generation,
            expectedAccount = desiredAccount,
            onlyIfLoggedIn = true,
        )
        NimCryptManager.reset()//加密重置
        if (!scope.isActive) {
            reportConnectStage("scope_inactive", mapOf("is_retry" to isRetry.toString()))
            return
        }
        // Retry loop: keeps trying until a channel is connected or the generation moves on
        connectJob = scope.launch {
            while (isActive && isCurrentConnectionGeneration(generation)) {
                try {
                    reportConnectStage("resolve_start", mapOf("is_retry" to isRetry.toString()))
                    val configuredHost = NimConfig.host()
                    val host = resolveConnectHost(configuredHost)
                    // Resolution can suspend for up to HTTP_DNS_TIMEOUT_MS, so the generation is
                    // checked again before the connect starts.
                    if (!isCurrentConnectionGeneration(generation)) return@launch
                    lastConnectProgressElapsedRealtime = SystemClock.elapsedRealtime()
                    reportConnectStage(
                        "resolve_done",
                        mapOf(
                            "is_retry" to isRetry.toString(),
                            "host_source" to if (host == configuredHost) "configured" else "resolved",
                        ),
                    )
                    LogUtils.i("Nim-Connect", "connect server address $host")

                    reportConnectStage("tcp_connect_start", mapOf("host" to host))
                    // A null result means the coroutine timeout fired first, and it is handled the
                    // same as a failed future.
                    val future = withTimeoutOrNull(NimConfig.timeoutConnect() + CONNECT_TIMEOUT_GRACE_MS) {
                        awaitConnect(bootstrap, host, NimConfig.defaultTcpPort())
                    }
                    // A connect that finished after the session moved on is closed, so no orphan
                    // socket is left open.
                    if (!isCurrentConnectionGeneration(generation)) {
                        LogUtils.i(
                            "Nim-Connect",
                            "ignore stale tcp connect result generation=$generation current=${connectionGeneration.get()}"
                        )
                        runCatching { future?.channel()?.close() }
                        return@launch
                    }
                    if (future != null && future.isSuccess) {
                        // Publishing happens under the lock with one more generation check, so a
                        // concurrent teardown either sees the new channel or makes this attempt
                        // discard it.
                        val published = synchronized(this@NimTcpClient) {
                            if (!isCurrentConnectionGeneration(generation)) {
                                false
                            } else {
                                mChannelFuture = future
                                mChannel = future.channel()
                                lastConnectProgressElapsedRealtime = SystemClock.elapsedRealtime()
                                reportConnectStage("tcp_connect_done", mapOf("is_retry" to isRetry.toString()))
                                LogUtils.i("Nim-Connect", "tcp connect success")
                                // The channel is up but no key has been exchanged yet: ask for it.
                                connResultListener.connectSuccess()
                                connectionStatusChanged(NimOnEventObserver.ConnState.CONNECT_STATE_SUCCESS_NO_KEY)
                                true
                            }
                        }
                        if (!published) {
                            runCatching { future.channel().close() }
                            return@launch
                        }
                        // The key request is sent after the lock is released. Returning ends the
                        // loop, because a published channel is the loop's goal.
                        sendMessage(NimKeySendMsg())
                        return@launch
                    }
                    reportConnectStage("tcp_connect_fail", mapOf("is_retry" to isRetry.toString()))
                    LogUtils.w("Nim-Connect", "tcp connect fail trigger reConnection")
                    callback {
                        reConnectionCallback()
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that closeChannel's cancel stops the loop,
                    // instead of the loop counting it as a connect failure.
                    throw e
                } catch (e: Exception) {
                    // An exception from a superseded generation is dropped without being reported.
                    if (!isCurrentConnectionGeneration(generation)) return@launch
                    reportConnectStage(
                        "connect_exception",
                        mapOf(
                            "is_retry" to isRetry.toString(),
                            "exception" to e.javaClass.simpleName,
                        ),
                    )
                    LogUtils.w("Nim-Connect", "tcp connect exception ${e.message}", e)
                    callback {
                        connectFailedCallback(e)
                    }
                }
                delay(NimConfig.reConnectInterval())
            }
        }
    }

    /**
     * This returns the auth account only for the reply to the live auth request, on the same
     * channel and generation and for the account still desired and held by the passport. A
     * replyUid of 0 is accepted as unspecified. The active-auth fields are then cleared, so a
     * duplicate reply returns null.
     */
    @Synchronized
    fun consumeExpectedAuthReply(
        requestId: String,
        replyUid: Long,
    ): String? {
        val passportAccount = PassportManager
            .getService(PassportInfoService::class)
            .getUid()
            .toString()
        val expected = requestId.isNotEmpty() &&
            requestId == activeAuthRequestId &&
            activeAuthAccount.isNotEmpty() &&
            activeAuthAccount == desiredAccount &&
            activeAuthAccount == passportAccount &&
            activeAuthGeneration == connectionGeneration.get() &&
            activeAuthChannelId == mChannel?.id()?.toString() &&
            (replyUid == 0L || replyUid.toString() == activeAuthAccount)
        if (!expected) return null
        val acceptedAccount = activeAuthAccount
        activeAuthRequestId = ""
        activeAuthAccount = ""
        activeAuthGeneration = -1L
        activeAuthChannelId = ""
        authStartedElapsedRealtime = 0L
        return acceptedAccount
    }

    /**
     * Both aliases are removed so neither lingers, and the age is measured from the first one
     * found. A sequence "a" recorded at 1_000 and consumed at 1_350 returns 350. If neither alias
     * is recorded, the result is null.
     */
    fun consumeSendLatency(sequence: String?, requestId: String? = null): Long? {
        val aliases = listOf(sequence.orEmpty(), requestId.orEmpty())
            .filter { it.isNotEmpty() }
        if (aliases.isEmpty()) return null
        var startedAt: Long? = null
        aliases.forEach { alias ->
            pendingSendStartedAt.remove(alias)?.let { value ->
                if (startedAt == null) startedAt = value
            }
        }
        return startedAt?.let {
            (SystemClock.elapsedRealtime() - it).coerceAtLeast(0L)
        }
    }

    fun currentConnectionGeneration(): Long = connectionGeneration.get()

    /**
     * Repairs the IM connection for the current passport account.
     * [restartAuthentication] restarts Core auth when the passport connection is already logged in.
     */
    @Synchronized
    fun ensureConnection(
        reason: String = "external",
        restartAuthentication: Boolean = false,
    ): Boolean {
        // Each blocked outcome is reported with its reason (when the reason is "app_foreground")
        // and returns false. true only means a repair decision was taken.
        if (AppExitGuard.shuttingDown || !isInitialized || NimProcessHelper.isNotMainProcess()) {
            reportForegroundDecision(reason, "foreground_blocked", "sdk_unavailable")
            return false
        }
        val passportService = PassportManager.getService(PassportInfoService::class)
        if (!passportService.isExistPassport()) {
            reportForegroundDecision(reason, "foreground_blocked", "passport_missing")
            return false
        }
        if (desiredAccount.isEmpty()) {
            reportForegroundDecision(reason, "foreground_blocked", "account_missing")
            return false
        }
        if (!reconnectEnabled || desiredAccount != passportService.getUid().toString()) {
            reportForegroundDecision(reason, "foreground_blocked", "account_or_reconnect_mismatch")
            return false
        }
        if (!hasUsableNetwork()) {
            reportForegroundDecision(reason, "foreground_blocked", "network_unavailable")
            return false
        }
        reportForegroundDecision(reason, "foreground_ready")

        val activeChannel = mChannel
        // The branches run in this order: a live channel with a key (auth repair), a live channel
        // in any other state (left alone, since key exchange or auth is under way), CONNECTING
        // without a channel (stuck check), a key without a channel (forced reconnect), and
        // anything else (rebuild).
        when {
            activeChannel?.isActive == true &&
                mConnectState == NimOnEventObserver.ConnState.CONNECT_STATE_SUCCESS_WITH_KEY -> {
                val passportConnService = PassportManager.getService(PassportConnService::class)
                // A forced restart suspends the passport first and then logs in again on the main
                // thread, provided the generation and account have not changed meanwhile.
                if (restartAuthentication && passportConnService.isLogin()) {
                    val generation = connectionGeneration.get()
                    val account = desiredAccount
                    val uid = passportService.getUid()
                    val token = passportService.token
                    LogUtils.w(
                        "Nim-Login",
                        "restart authentication for broken Core state reason=$reason account=$account"
                    )
                    suspendPassportConnectionAsync(
                        reason = "core_state_broken:$reason",
                        expectedGeneration = generation,
                        expectedAccount = account,
                        onlyIfLoggedIn = true,
                        afterSuspend = {
                            if (isCurrentConnectionGeneration(generation) && isCurrentAccount(account)) {
                                login(uid = uid, token = token, isRetry = true)
                            }
                        },
                    )
                } else if (passportConnService.isLonging()) {
                    // The first sighting of an auth in progress only starts the clock. The restart
                    // happens on a later call at least STUCK_AUTH_TIMEOUT_MS later. An auth
                    // started at 100_000 and checked at 116_000 has waited 16_000 ms, so it is
                    // restarted.
                    val now = SystemClock.elapsedRealtime()
                    if (authStartedElapsedRealtime == 0L) {
                        authStartedElapsedRealtime = now
                        LogUtils.w("Nim-Login", "recover probe observed existing auth-in-progress reason=$reason")
                    } else if (now - authStartedElapsedRealtime >= STUCK_AUTH_TIMEOUT_MS) {
                        LogUtils.w(
                            "Nim-Login",
                            "restart stuck auth reason=$reason elapsed=${now - authStartedElapsedRealtime}ms"
                        )
                        msgTimeoutTimerManager.removeAuthTimer()
                        activeAuthRequestId = ""
                        activeAuthAccount = ""
                        activeAuthGeneration = -1L
                        activeAuthChannelId = ""
                        // Restamping to now spaces out further restarts by at least
                        // STUCK_AUTH_TIMEOUT_MS.
                        authStartedElapsedRealtime = now
                        val generation = connectionGeneration.get()
                        val account = desiredAccount
                        val uid = passportService.getUid()
                        val token = passportService.token
                        suspendPassportConnectionAsync(
                            reason = "stuck_auth:$reason",
                            expectedGeneration = generation,
                            expectedAccount = account,
                            onlyIfLoggedIn = false,
                            afterSuspend = {
                                if (isCurrentConnectionGeneration(generation) && isCurrentAccount(account)) {
                                    login(uid = uid, token = token, isRetry = true)
                                }
                            },
                        )
                    }
                } else if (!passportConnService.isLogin()) {
                    // With a key present but no login in progress, auth is simply sent again.
                    authStartedElapsedRealtime = 0L
                    login(uid = passportService.getUid(), token = passportService.token, isRetry = true)
                }
            }

            activeChannel?.isActive == true -> Unit

            mConnectState == NimOnEventObserver.ConnState.CONNECT_STATE_CONNECTING -> {
                recoverConnectionIfStuck(reason)
            }

            mConnectState == NimOnEventObserver.ConnState.CONNECT_STATE_SUCCESS_WITH_KEY -> {
                forceReconnectLocked("$reason, key state without active channel")
            }

            else -> {
                closeChannel()
                connectionStatusChanged(NimOnEventObserver.ConnState.CONNECT_STATE_IDLE, true)
                connect(true)
            }
        }
        return true
    }

    fun getConnectState() = mConnectState

    fun getChannelId(): String {
        return mChannel?.id()?.toString().orEmpty()
    }

    @Synchronized
    fun init() {
        if (NimProcessHelper.isNotMainProcess()) {
            LogUtils.i(
                "Nim-Sdk",
                "init operation is not host process, so ignore it, " + "[process name ${NimProcessHelper.processNameCompatible}]"
            )
            if (ipcClient == null) {
                // In a secondary process, only the IPC client is created and the SDK is marked
                // initialized. Connection state is never set up there.
                ipcClient = NimIpcClient(NimConfig.context()!!.applicationContext).also {
                    isInitialized = true
                }
            }
            return
        }
        // The main process initializes once. The HTTP DNS manager may already exist from the
        // object's init block, and the null check prevents a second one.
        if (isInitialized) return
        // 开发者有选择不使用HttpDNS服务，不开启即可
        if (httpDnsManager == null && NimConfig.getConfig()?.httpDnsEnable == true) {
            httpDnsManager = NimHttpDnsManager(this)
        }
        LogUtils.i("Nim-Sdk", "http dns aid ${NimConfig.httpDnsAid()}")
        //初始化定时器管理器
        msgTimeoutTimerManager.init()
        //初始化缓存管理器
        nimCacheManager.init()
        //初始化消息处理器
        msgProcessor.init()
        //初始化消息分发器
        msgDispatcher.init()
        //初始化连接结果监听器
        netQualityManager.init()
        //初始化Http Dns 管理器
        httpDnsManager?.init()

        // The flag is set last, so ensureConnection and onNetworkStateChanged stay inert until
        // every manager has been initialized.
        isInitialized = true
    }

    @Synchronized
    fun isCurrentChannel(channel: Channel): Boolean {
        return mChannel === channel
    }

    fun isCurrentConnectionGeneration(generation: Long): Boolean {
        return generation == connectionGeneration.get()
    }

    /**
     * This is not synchronized. It accepts an account only while reconnection is enabled and the
     * account equals both desiredAccount and the passport uid.
     */
    fun isExpectedLoginAccount(account: String): Boolean {
        val passportAccount = PassportManager.getService(PassportInfoService::class)
            .getUid()
            .toString()
        return reconnectEnabled &&
            account.isNotEmpty() &&
            account == desiredAccount &&
            account == passportAccount
    }

    fun isInitialized(): Boolean {
        return isInitialized
    }

    /**
     * This requires the desired account, a key-exchanged state and a live channel. An empty
     * account is never ready.
     */
    fun isSocketReadyForSync(account: String): Boolean {
        return account.isNotEmpty() &&
            account == desiredAccount &&
            mConnectState == NimOnEventObserver.ConnState.CONNECT_STATE_SUCCESS_WITH_KEY &&
            mChannel?.isActive == true
    }

    @Synchronized
    fun isTerminalAuthBlocked(account: String): Boolean {
        // This is true only while the account holds the block and reconnection is off.
        return account.isNotEmpty() && account == terminalAuthBlockedAccount && !reconnectEnabled
    }

    //外部调用
    @Synchronized
    fun logout() {
        // A secondary process only unbinds its IPC service.
        if (NimProcessHelper.isNotMainProcess()) {
            LogUtils.i(
                "Nim-Connect",
                "logout operation is not host process, so ignore it, " + "[process name ${NimProcessHelper.processNameCompatible}]"
            )
            ipcClient?.unbindService()
            return
        }
        LogUtils.i("Nim-Logout", "logout trigger")
        // Reconnect is disabled and the generation bumped before the logout is queued. The logout
        // captures the new generation and is sent, while sends queued earlier are discarded as
        // stale.
        reconnectEnabled = false
        connectionGeneration.incrementAndGet()
        sendMessage(NimLogoutSendMsg())
    }

    /**
     * This is called when a channel goes inactive. Latency tracking is cleared when the channel
     * was the current one or no channel was published. NimConnectionPolicy decides whether to
     * reconnect. If it does, the session is invalidated, IDLE is forced, the passport is suspended
     * and connect(true) starts.
     */
    @Synchronized
    fun onChannelInactive(channel: Channel) {
        val channelId = channel.id().toString()
        val currentChannelId = mChannel?.id()?.toString().orEmpty()
        val isCurrentChannel = currentChannelId.isNotEmpty() && channelId == currentChannelId
        val generation = connectionGeneration.get()
        val passportAccount = PassportManager.getService(PassportInfoService::class)
            .getUid()
            .toString()
        reportTransport(
            "channel_inactive",
            mapOf(
                "channel_id" to channelId,
                "current_channel_id" to currentChannelId,
                "passport_account" to passportAccount,
                "reconnect_enabled" to reconnectEnabled.toString(),
                "is_current_channel" to isCurrentChannel.toString(),
                "previous_generation" to generation.toString(),
            ),
        )
        if (currentChannelId.isEmpty() || isCurrentChannel) {
            clearPendingSendLatency()
        }
        if (!NimConnectionPolicy.shouldReconnect(
                channelId,
                currentChannelId,
                reconnectEnabled,
                desiredAccount,
                passportAccount,
            )
        ) {
            LogUtils.i(
                "Nim-Connect",
                "ignore inactive stale/intentional channel=$channelId current=$currentChannelId reconnect=$reconnectEnabled desired=$desiredAccount passport=$passportAccount"
            )
            return
        }

        // The new generation both invalidates the old session's work and becomes the one the
        // suspension and the connect below run under, since connect does not bump it.
        val nextGeneration = connectionGeneration.incrementAndGet()
        activeAuthRequestId = ""
        activeAuthAccount = ""
        activeAuthGeneration = -1L
        activeAuthChannelId = ""
        msgTimeoutTimerManager.removeAuthTimer()
        authStartedElapsedRealtime = 0L
        cancelActiveRealtimeProbeLocked("channel_inactive")
        mChannel = null
        mChannelFuture = null
        connectionStatusChanged(NimOnEventObserver.ConnState.CONNECT_STATE_IDLE, true)
        // reLogin runs only after the main-thread suspension, when connect has usually progressed.
        // It proceeds only if the generation is unchanged and the desired account still equals the
        // passport uid read above.
        suspendPassportConnectionAsync(
            reason = "channel_inactive",
            expectedGeneration = nextGeneration,
            expectedAccount = desiredAccount,
            onlyIfLoggedIn = false,
            afterSuspend = { service ->
                if (isCurrentConnectionGeneration(nextGeneration) && desiredAccount == passportAccount) {
                    reLogin()
                }
            },
        )
        connect(true)
    }

    /**
     * A reader-idle event on the current channel closes it. Events from an older channel, or with
     * no channel id, are ignored.
     */
    @Synchronized
    fun onChannelReadIdle(channel: Channel) {
        val channelId = channel.id().toString()
        val currentChannelId = mChannel?.id()?.toString().orEmpty()
        if (channelId.isEmpty() || channelId != currentChannelId) {
            LogUtils.i("Nim-Connect", "ignore reader idle from stale channel=$channelId current=$currentChannelId")
            return
        }

        val passportAccount = PassportManager.getService(PassportInfoService::class)
            .getUid()
            .toString()
        val shouldReconnect = NimConnectionPolicy.shouldReconnect(
            channelId,
            currentChannelId,
            reconnectEnabled,
            desiredAccount,
            passportAccount,
        )
        // When reconnection is refused because the account no longer matches the passport, the
        // generation is also bumped so that queued work for the old account is discarded.
        if (!shouldReconnect && desiredAccount != passportAccount) {
            connectionGeneration.incrementAndGet()
        }
        cancelActiveRealtimeProbeLocked("reader_idle")
        closeChannel()
        // IDLE is not forced here, so a concurrent CONNECTING state is left as it is.
        connectionStatusChanged(NimOnEventObserver.ConnState.CONNECT_STATE_IDLE, false)
        if (shouldReconnect) connect(true)
    }

    @Synchronized
    fun onChannelWriteFailure(
        channel: Channel,
        generation: Long,
        cause: Throwable?,
    ) {
        // This acts only on the current channel and generation, as captured by
        // captureChannelGeneration. It closes the channel, and the inactive path then decides
        // about reconnection.
        if (mChannel !== channel || generation != connectionGeneration.get()) return
        reportTransport(
            "socket_write_failed",
            mapOf(
                "channel_id" to channel.id().toString(),
                "exception" to cause?.javaClass?.simpleName.orEmpty(),
                "message" to cause?.localizedMessage.orEmpty(),
            ),
        )
        LogUtils.w("Nim-Channel", "current channel write failed; forcing reconnect", cause)
        channel.close()
    }

    /**
     * Any frame on the current channel proves liveness. It stamps the inbound time and settles the
     * active probe if the probe was issued on this channel and generation, reporting the
     * round-trip time.
     */
    @Synchronized
    fun onCurrentChannelRead(channel: Channel, generation: Long) {
        if (mChannel !== channel || generation != connectionGeneration.get()) return
        lastInboundElapsedRealtime = SystemClock.elapsedRealtime()
        activeRealtimeProbe?.takeIf {
            it.channelId == channel.id().toString() &&
                it.connectionGeneration == generation
        }?.let { probe ->
            reportTransport(
                "liveness_probe_success",
                mapOf(
                    "request_id" to probe.requestId,
                    "channel_id" to probe.channelId,
                    "probe_rtt_ms" to
                        (SystemClock.elapsedRealtime() - probe.startedAtElapsedRealtime).toString(),
                    "signal" to "inbound_frame",
                ),
            )
        }
        cancelActiveRealtimeProbeLocked("inbound")
    }

    /**
     * Network loss tears down the socket and suspends the passport connection in the background.
     */
    @Synchronized
    fun onNetworkStateChanged(connected: Boolean) {
        // This does nothing during shutdown or before init.
        if (AppExitGuard.shuttingDown || !isInitialized) return
        // If either connectivity source reports a network, the connection is repaired and a
        // forced, ownerless probe is requested to check the existing socket.
        if (connected || hasUsableNetwork()) {
            ensureConnection(reason = "network_available")
            requestConnectionLivenessProbe("network_available")
            return
        }
        // Without a channel and already idle, there is nothing to tear down.
        if (mChannel == null && mConnectState == NimOnEventObserver.ConnState.CONNECT_STATE_IDLE) {
            return
        }

        // Unlike logout, reconnectEnabled stays on, so the next network_available can reconnect
        // the same account.
        connectionGeneration.incrementAndGet()
        activeAuthRequestId = ""
        activeAuthAccount = ""
        activeAuthGeneration = -1L
        activeAuthChannelId = ""
        authStartedElapsedRealtime = 0L
        msgTimeoutTimerManager.removeAuthTimer()
        closeChannel()
        if (mConnectState != NimOnEventObserver.ConnState.CONNECT_STATE_IDLE) {
            connectionStatusChanged(NimOnEventObserver.ConnState.CONNECT_STATE_IDLE, true)
        }
        // The suspension uses the freshly bumped generation and is skipped if anything resets the
        // connection again before it runs.
        suspendPassportConnectionAsync(
            reason = "network_lost",
            expectedGeneration = connectionGeneration.get(),
            expectedAccount = desiredAccount,
            onlyIfLoggedIn = false,
        )
    }

    //外部调用
    @Synchronized
    fun reLogin() {
        // Only the main process acts. An account under a terminal auth block is never logged in
        // automatically, and a login is attempted only when a passport exists.
        if (NimProcessHelper.isNotMainProcess()) {
            LogUtils.i(
                "Nim-Connect",
                "reLogin operation is not host process, so ignore it, " + "[process name ${NimProcessHelper.processNameCompatible}]"
            )
            return
        }
        val passportConnectService = PassportManager.getService(PassportConnService::class)
        val isLogoutState = passportConnectService.isLogout()
        val passportInfoService = PassportManager.getService(PassportInfoService::class)
        if (desiredAccount.isNotEmpty() && desiredAccount == terminalAuthBlockedAccount) {
            LogUtils.i("Nim-Login", "skip automatic login after terminal auth failure account=$desiredAccount")
            return
        }
        val isExistPassport = passportInfoService.isExistPassport()
        LogUtils.i("Nim-Login", "retry login trigger isLogoutConn $isLogoutState isExistUserInfo $isExistPassport")

        if (isExistPassport) login(passportInfoService.getUid(), passportInfoService.token, isRetry = true)
    }

    /**
     * The reply time is stored, old ids are evicted past capacity, and the frame is reported if it
     * arrived within SYNC_REPLY_AFTER_TIMEOUT_WINDOW_MS after the latest timeout. A timeout at
     * 50_000 followed by a frame at 53_000 gives 3_000 ms, which is reported. A frame at 49_000
     * gives -1_000 ms, which is not. Reporting happens outside the lock.
     */
    internal fun recordSyncReplyFrame(requestId: String, receivedAt: Long) {
        if (requestId.isBlank()) return
        val latestTimeout = synchronized(syncReplyFrames) {
            syncReplyFrames[requestId] = receivedAt
            while (syncReplyFrames.size > SYNC_REPLY_FRAME_HISTORY_CAPACITY) {
                syncReplyFrames.remove(syncReplyFrames.keys.first())
            }
            lastTimedOutSyncRequest?.takeIf { (_, timedOutAt) ->
                (receivedAt - timedOutAt) in 0..SYNC_REPLY_AFTER_TIMEOUT_WINDOW_MS
            }
        } ?: return
        reportTransport(
            "sync_reply_frame_after_timeout",
            mapOf(
                "request_id" to requestId,
                "timed_out_request_id" to latestTimeout.first,
                "same_request" to (requestId == latestTimeout.first).toString(),
                "elapsed_ms" to (receivedAt - latestTimeout.second).toString(),
            ),
        )
    }

    /**
     * Only the latest timeout is kept. Each new timeout replaces the one recordSyncReplyFrame
     * compares against.
     */
    internal fun recordSyncReplyTimeout(requestId: String) {
        if (requestId.isBlank()) return
        synchronized(syncReplyFrames) {
            lastTimedOutSyncRequest = requestId to SystemClock.elapsedRealtime()
        }
    }

    /**
     * The result is null for an id never recorded or already evicted. The age is clamped at 0.
     */
    internal fun syncReplyFrameAgeMs(requestId: String): Long? {
        val receivedAt = synchronized(syncReplyFrames) {
            syncReplyFrames[requestId]
        } ?: return null
        return (SystemClock.elapsedRealtime() - receivedAt).coerceAtLeast(0L)
    }

    /**
     * This returns false only when the state is not CONNECTING. In CONNECTING it always returns
     * true, and it forces a reconnect when the retry loop is dead or NimConnectionPolicy judges
     * the progress stalled.
     */
    @Synchronized
    fun recoverConnectionIfStuck(reason: String): Boolean {
        if (mConnectState != NimOnEventObserver.ConnState.CONNECT_STATE_CONNECTING) {
            return false
        }
        // With reconnection disabled or no account, a CONNECTING state is left alone rather than
        // restarted.
        if (!reconnectEnabled || desiredAccount.isEmpty()) {
            return true
        }
        if (connectJob?.isActive != true) {
            forceReconnectLocked("$reason, retry loop is not active")
            return true
        }
        // The stall is measured from the latest milestone, or from the start of CONNECTING if no
        // milestone was recorded. A zero reference gives an elapsed time of 0 in the log.
        val progressAt = lastConnectProgressElapsedRealtime.takeIf { it > 0L }
            ?: connectingSinceElapsedRealtime
        val now = SystemClock.elapsedRealtime()
        val elapsed = if (progressAt == 0L) 0L else now - progressAt
        // For example, a 20_000 ms timeout plus a 5_000 ms interval gives a 25_000 ms window.
        // Anything smaller is raised to 15_000 ms.
        val retryWindow = maxOf(
            MIN_STUCK_CONNECT_TIMEOUT_MS,
            NimConfig.timeoutConnect() + NimConfig.reConnectInterval(),
        )
        return if (!NimConnectionPolicy.isConnectRetryStalled(
                now,
                progressAt,
                retryWindow,
            )
        ) {
            LogUtils.d("Nim-Connect", "keep connecting reason=$reason elapsed=${elapsed}ms retryWindow=${retryWindow}ms")
            true
        } else {
            forceReconnectLocked("$reason, connect progress stalled=${elapsed}ms")
            true
        }
    }

    @Synchronized
    fun releaseRealtimeConnectionProbe(ownerId: String) {
        // The loop is refreshed only when the registry reports that the release changed something.
        if (!realtimeProbeRegistry.release(ownerId)) return
        refreshRealtimeProbeLoopLocked()
    }

    internal fun reportStaleNetworkReply(
        generation: Long,
        channelId: String?,
        requestId: String? = null,
    ) {
        reportTransport(
            "stale_network_reply_dropped",
            mapOf(
                "reply_generation" to generation.toString(),
                "reply_channel_id" to channelId.orEmpty(),
                "current_channel_id" to getChannelId(),
                "request_id" to requestId.orEmpty(),
            ),
        )
    }

    /**
     * This probe needs no registered owner and is forced past the inbound-traffic skip. The gap
     * throttle and the account and login checks still apply. It is launched so that callers never
     * block on the lock.
     */
    fun requestConnectionLivenessProbe(reason: String) {
        if (AppExitGuard.shuttingDown || !isInitialized) return
        realtimeProbeScope.launch {
            probeRealtimeConnection(
                reason = reason,
                force = true,
                ownerRequired = false,
            )
        }
    }

    /**
     * This clears the session identity and every in-flight marker and sets IDLE directly, with no
     * callback. It does not close the channel and does not touch a terminal auth block.
     */
    @Synchronized
    fun resetLoginState() {
        connectionGeneration.incrementAndGet()
        reconnectEnabled = false
        desiredAccount = ""
        authStartedElapsedRealtime = 0L
        clearRealtimeProbeOwnersLocked("reset_login")
        activeAuthRequestId = ""
        activeAuthAccount = ""
        activeAuthGeneration = -1L
        activeAuthChannelId = ""
        clearPendingSendLatency()
        msgTimeoutTimerManager.removeAuthTimer()
        msgTimeoutTimerManager.removeSecretKeyTimer()
        msgTimeoutTimerManager.removeSyncMsgTimer()
        mConnectState = NimOnEventObserver.ConnState.CONNECT_STATE_IDLE
        connectingSinceElapsedRealtime = 0L
        LogUtils.i("Nim-Login", "reset login state to IDLE")
    }

    fun sendMessage(message: NimMessage) {
        // A NimMessage from a secondary process is forwarded over IPC. It is silently dropped if
        // no IPC client exists.
        if (NimProcessHelper.isNotMainProcess()) {
            LogUtils.i("Nim-Connect", "sendMessage message by ipc proxy : $message")
            ipcClient?.sendMessage(message)
            return
        }
        msgProcessor.sendMessage(message)
    }

    fun setAppForegroundConnectionProbe(active: Boolean) {
        // The flag is stored even before init, so login can register the foreground owner later.
        // The registry update is launched to run under the lock off the caller's thread.
        appForegroundProbeEnabled = active
        if (AppExitGuard.shuttingDown || !isInitialized) return
        realtimeProbeScope.launch {
            updateAppForegroundProbeOwner()
        }
    }

    fun shutdown() {
        // The flag is set first, so every entry point that checks it stops starting new work
        // before the scopes are cancelled. The channel itself is not closed here.
        AppExitGuard.shuttingDown = true
        synchronized(this) { clearRealtimeProbeOwnersLocked("shutdown") }
        realtimeProbeScope.cancel("nim realtime probe shutdown")
        msgDispatcher.shutdown()
        scope.cancel("nim shutdown")
    }

    /**
     * @param message  数据体
     */
    fun sendMessage(message: NimBaseSendMsg) {
        sendMessage(message, message.isJoinTimeoutManager())
    }

    /**
     * 发送消息
     *
     * @param message
     * @param isAddToTimeOutManager 是否添加到超时管理
     */
    fun sendMessage(message: NimBaseSendMsg, isAddToTimeOutManager: Boolean) {
        // A protocol send from a secondary process is not forwarded. A sync request is reported as
        // failed with not_main_process.
        if (NimProcessHelper.isNotMainProcess()) {
            LogUtils.i("Nim-Connect", "sendMessage operation is not host process, carry to ipc service to send it")
            notifySyncSendResult(message, success = false, reason = "not_main_process")
            return
        }
        val passportService = PassportManager.getService(PassportConnService::class)
        // A message that needs login while the passport is not logged in is registered with the
        // timeout manager, triggers a connection repair and fails any sync caller immediately. It
        // is not written.
        if (passportService.isNotLogin() && message.isNeedLoginState()) {
            if (isAddToTimeOutManager) msgTimeoutTimerManager.add(message)
            LogUtils.w("Nim-Message", "send deferred, current passport state is not login")
            reportTransport(
                "send_deferred_not_login",
                mapOf(
                    "message_type" to message::class.java.simpleName,
                    "sequence" to message.sequence.orEmpty(),
                    "request_id" to message.requestId.orEmpty(),
                ),
            )
            ensureConnection(reason = "send_not_login")
            notifySyncSendResult(message, success = false, reason = "not_login")
            if (message is NimSyncMsgSendMsg) {
                LogUtils.i("Nim-Message", "sync deferred until IM login account=${message.syncAccount}")
            }
            return
        }

        if (isAddToTimeOutManager) msgTimeoutTimerManager.add(message)

        // The generation and start time are taken on the caller's thread. A teardown between this
        // call and the coroutine running makes the send count as stale.
        val currentConnectionGeneration = connectionGeneration.get()
        val startedAt = SystemClock.elapsedRealtime()
        try {
            if (!AppExitGuard.shuttingDown && scope.isActive) {
                scope.launch {
                    try {
                        // Only chat and sync sends carry an owner account. Other types are checked
                        // against the generation alone.
                        val ownerAccount = when (message) {
                            is NimChatSendMsg -> message.senderAccount.orEmpty()
                            is NimSyncMsgSendMsg -> message.syncAccount.orEmpty()
                            else -> null
                        }
                        if (!isCurrentConnectionGeneration(currentConnectionGeneration) ||
                            ownerAccount != null && !isCurrentAccount(ownerAccount)
                        ) {
                            discardStaleSessionSend(message)
                            notifySyncSendResult(
                                message = message,
                                success = false,
                                queuedAt = startedAt,
                                reason = "stale_session",
                            )
                            return@launch
                        }
                        sendMessageTask(message, startedAt, currentConnectionGeneration)
                    } catch (error: Exception) {
                        notifySyncSendResult(
                            message = message,
                            success = false,
                            queuedAt = startedAt,
                            reason = "send_exception",
                        )
                        LogUtils.w(
                            "Nim-Message",
                            "send message fail type=${message::class.java.simpleName} sequence=${message.sequence}",
                            error
                        )
                    }
                }
                return
            }
            // Reached during shutdown or after the scope is cancelled, when the message is not
            // sent.
            notifySyncSendResult(
                message = message,
                success = false,
                queuedAt = startedAt,
                reason = "scope_inactive",
            )
        } catch (e: Exception) {
            notifySyncSendResult(
                message = message,
                success = false,
                queuedAt = startedAt,
                reason = "send_exception",
            )
            reportTransport(
                "send_exception",
                mapOf(
                    "message_type" to message::class.java.simpleName,
                    "sequence" to message.sequence.orEmpty(),
                    "request_id" to message.requestId.orEmpty(),
                    "exception" to e.javaClass.simpleName,
                    "message" to (e.localizedMessage ?: ""),
                ),
            )
            LogUtils.w(
                "Nim-Message",
                "send message fail reason=${e.message} type=${message::class.java.simpleName} sequence=${message.sequence} channel=${mChannel?.id()}",
                e
            )
        }
    }

    internal fun notifySyncSendResult(
        message: NimBaseSendMsg,
        success: Boolean,
        queuedAt: Long = 0L,
        reason: String = "",
        queueEndedAt: Long = 0L,
    ) {
        // Only sync sends with a notify token get a result. The queue time runs from queuedAt to
        // queueEndedAt, or to now if no end was given. Queued at 1_000 and ended at 1_400 gives
        // 400. A queuedAt of 0 reports 0.
        val syncMessage = message as? NimSyncMsgSendMsg ?: return
        val token = syncMessage.notifySyncToken ?: return
        val queueMs = if (queuedAt > 0L) {
            val endedAt = queueEndedAt.takeIf { it > 0L } ?: SystemClock.elapsedRealtime()
            (endedAt - queuedAt).coerceAtLeast(0L)
        } else {
            0L
        }
        syncMessage.notifySendResult?.invoke(
            token,
            syncMessage.requestId,
            success,
            queueMs,
            reason,
        )
    }

    @Synchronized
    internal fun onRealtimeProbeFailed(probe: RealtimeProbe, reason: String) {
        // The probe is compared by value, so a timeout or send failure from a probe that has
        // already been settled or replaced does nothing.
        if (activeRealtimeProbe != probe) return
        activeRealtimeProbe = null
        realtimeProbeTimeoutJob?.cancel()
        realtimeProbeTimeoutJob = null
        // With no channel there is nothing to reconnect from here, and the probe is simply
        // dropped.
        val channel = mChannel ?: return
        val passportAccount = PassportManager.getService(PassportInfoService::class)
            .getUid()
            .toString()
        // NimConnectionPolicy weighs whether the probe's channel, generation and account still
        // match the live session, whether an owner still wants probes, and whether reconnection is
        // enabled.
        val shouldReconnect = NimConnectionPolicy.shouldReconnectAfterProbeFailure(
            probe.channelId,
            channel.id().toString(),
            probe.connectionGeneration,
            connectionGeneration.get(),
            probe.account,
            desiredAccount,
            passportAccount,
            realtimeProbeRegistry.hasOwnerFor(probe.account),
            reconnectEnabled,
            probe.ownerRequired,
        )
        if (!shouldReconnect) return
        LogUtils.w(
            "Nim-Connect",
            "realtime probe failed reason=$reason channel=${probe.channelId}; " +
                "reconnect current account"
        )
        reportTransport(
            "liveness_probe_failed",
            mapOf(
                "reason" to reason,
                "request_id" to probe.requestId,
                "channel_id" to probe.channelId,
            ),
        )
        forceReconnectLocked("liveness probe $reason")
    }

    /**
     * These managers are created in declaration order when the object is first accessed, each
     * receiving this object. init() later calls their init methods in its own order.
     */
    val msgTimeoutTimerManager = NimTimeoutManager(this)

    //消息
    val msgDispatcher = NimMsgDispatcher(this)

    internal val msgProcessor = NimInnerMsgProcessor(this)

    val nimCacheManager = NimCacheManager(this)


    //协程作用域
    private val realtimeProbeScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * This maps a send alias (sequence or request id) to the elapsedRealtime at which the send was
     * queued.
     */
    private val pendingSendStartedAt = ConcurrentHashMap<String, Long>()
    private val lastPendingSendCleanupAt = AtomicLong(0L)
    internal val lastSlowSendQueueReportAt = AtomicLong(0L)

    //网络质量管理器
    val netQualityManager = NimNetQualityManager()

    val netSpeedManager = NimNetSpeedManager()

    /**
     * 连接结果监听
     */
    internal var connResultListener: NimNetQualityManager = netQualityManager

    /**
     * This is also assigned directly in login and resetLoginState, which bypass
     * connectionStatusChanged and its callbacks.
     */
    @Volatile
    internal var mConnectState: NimOnEventObserver.ConnState =
        NimOnEventObserver.ConnState.CONNECT_STATE_IDLE

    /**
     * This is the master switch for automatic reconnection. Logout, terminal auth failure, login
     * reset and account switches turn it off. login turns it on again, and forceReconnectLocked
     * turns it on again after its teardown.
     */
    @Volatile
    private var reconnectEnabled = false

    /**
     * This is the account the client is trying to keep connected. An empty value means none, and
     * ensureConnection then refuses to act.
     */
    @Volatile
    internal var desiredAccount: String = ""
    /**
     * This names the account blocked by a terminal auth failure. An empty value means no block.
     */
    @Volatile
    private var terminalAuthBlockedAccount: String = ""

    /**
     * These four fields identify the single auth request in flight. They are always set together
     * in login and cleared together, with the generation reset to -1.
     */
    @Volatile
    internal var activeAuthRequestId: String = ""
    @Volatile
    internal var activeAuthAccount: String = ""
    @Volatile
    internal var activeAuthGeneration: Long = -1L
    @Volatile
    internal var activeAuthChannelId: String = ""

    //生成连接的唯一id
    internal val connectionGeneration = AtomicLong(0L)

    private val realtimeProbeRegistry = NimRealtimeConnectionProbeRegistry()

    /**
     * Present only when HTTP DNS is enabled in the config. It is created in the init block or,
     * failing that, in init().
     */
    private var httpDnsManager: NimHttpDnsManager? = null
    @Volatile
    internal var isInitialized: Boolean = false
    @SuppressLint("StaticFieldLeak")
    private var ipcClient: NimIpcClient? = null

    /**
     * This runs when the object is first accessed, after the property initializers above. HTTP DNS
     * is enabled only by the config flag.
     */
    init {
        if (NimConfig.getConfig()?.httpDnsEnable == true) {
            httpDnsManager = NimHttpDnsManager(this)
        }
    }
}
