/*
 * Drives message sync for the signed-in account. Notify replies are acknowledged and passed to
 * mSyncMsgEventObserver, while sync replies that match a registered request are queued on syncWork
 * and processed page by page. Each page is committed to NimP2PSyncInbox before the cursor
 * mLastSequence moves, and its messages are then cached and delivered to the event observer.
 * Private messages are delivered directly only under an inbox lease, with a replay pump delivering
 * whatever is still pending, and room messages go through roomDelivery. accountGeneration is
 * raised by activateAccount, logout and shutdown and is captured by each request context and
 * deferred callback, so work from an earlier account is dropped; init registers for passport
 * events, and after shutdown replayScope is cancelled for good.
 */
package com.solvimex.im.nimlib.processor.handler.reply

import android.os.SystemClock
import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.framework.passport.PassportConnService
import com.solvimex.im.framework.passport.PassportEvent
import com.solvimex.im.framework.passport.PassportInfoService
import com.solvimex.im.framework.passport.PassportManager
import com.solvimex.im.framework.passport.PassportStateHolder
import com.solvimex.im.nim.IMAccountDataDiagnostics
import com.solvimex.im.nimlib.NimConfig
import com.solvimex.im.nimlib.NimEventObsDefault
import com.solvimex.im.nimlib.NimMessage
import com.solvimex.im.nimlib.NimRoomDeliveryReceiver
import com.solvimex.im.nimlib.SyncMessageError
import com.solvimex.im.nimlib.core.ChatType
import com.solvimex.im.nimlib.core.MsgState
import com.solvimex.im.nimlib.core.NimConnectionPolicy
import com.solvimex.im.nimlib.core.NimTcpClient
import com.solvimex.im.nimlib.core.protomsgs.reply.NimImplReplyMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimNotifyReplyMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimPullReplyMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimSyncReplyMsg
import com.solvimex.im.nimlib.core.protomsgs.send.NimClientAckSendMsg
import com.solvimex.im.nimlib.core.protomsgs.send.NimSyncMsgLocalMsg
import com.solvimex.im.nimlib.core.protomsgs.send.NimSyncMsgSendMsg
import com.solvimex.im.nimlib.core.protomsgs.send.NimSyncSeqIdSendMsg
import com.solvimex.im.nimlib.data.NimP2PSyncInbox
import com.solvimex.im.nimlib.dispatcher.NimSyncMsgDispatcher
import com.solvimex.im.nimlib.processor.handler.NimRoomDeliveryPump
import com.solvimex.im.nimlib.processor.handler.NimSyncPagePolicy
import com.solvimex.im.nimlib.processor.handler.NimSyncReplyReceipts
import com.solvimex.im.nimlib.processor.handler.NimSyncRequestContext
import com.solvimex.im.nimlib.processor.handler.NimSyncRequestRegistry
import com.solvimex.im.nimlib.processor.handler.NimSyncWorkQueue
import com.solvimex.im.nimlib.processor.handler.SyncMsgLimitQpsThread
import com.solvimex.im.nimlib.utils.NimRandomUtils
import com.tencent.mmkv.MMKV
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Account-dependent fields such as currentAccount, mLastSequence, syncReady and activeRoomDelivery
 * are changed together under accountStateLock by activateAccount and logout. processSyncReply
 * reads the baseline and writes the cursor under the same lock.
 */
class NimChatMsgHandler(private val mNimTcpClient: NimTcpClient) : NimIReplyMsgHandler {
    /**
     * Created in init with this handler and the client. It receives notify messages, chunk
     * outcomes and notify-token callbacks from this handler, and is quit in shutdown.
     */
    private var mSyncMsgEventObserver: SyncMsgLimitQpsThread

    /**
     * The passport uid as a string, with "0" mapped to empty so an unset uid is never treated as
     * an account; isCurrentRequest rejects empty accounts.
     */
    @Volatile
    var currentAccount = PassportManager.getService(PassportInfoService::class).getUid()
        .toString().takeUnless { it == "0" }
        ?: ""
        private set

    /**
     * Key for the MMKV copy of the cursor: account 42 gives "nim_seq42", and after logout it is
     * the bare prefix.
     */
    @Volatile
    var mSequenceKey = PREFIX_KEY_SEQ + currentAccount
        private set

    /**
     * Highest sequence accepted for currentAccount. It starts from readDurableSequence and drops
     * to 0 during an account switch until the work queue loads the durable value; otherwise it is
     * only raised in processSyncReply after a successful inbox commit.
     */
    @Volatile
    var mLastSequence = readDurableSequence(currentAccount)
        private set

    /**
     * Initialisers run in declaration order, so when SyncMsgLimitQpsThread receives this, the
     * fields declared after this block are not yet assigned.
     */
    init {
        LogUtils.i("Nim-Message", "sync mLastSequence is $mLastSequence mSequenceKey $mSequenceKey")
        mSyncMsgEventObserver = SyncMsgLimitQpsThread(this, mNimTcpClient)
    }

    /**
     * Maps outstanding request ids to their contexts. It is cleared on account switch and logout,
     * so replies to earlier requests come back unmatched.
     */
    private val syncRequestRegistry = NimSyncRequestRegistry()
    /**
     * Holds the ids of sync replies accepted by the work queue, queried through
     * hasReceivedSyncReply.
     */
    private val syncReplyReceipts = NimSyncReplyReceipts()
    /**
     * Guards the account fields and mLastSequence, so a page commit cannot advance the cursor of
     * an account that was switched away meanwhile.
     */
    private val accountStateLock = Any()
    /**
     * Raised on every activation, logout and shutdown. Contexts, callbacks and the replay pump
     * capture the value and stop acting once it has moved. It is internal so ReplayPumpDelivery
     * can read it.
     */
    internal val accountGeneration = AtomicLong(1L)

    /**
     * Set true only after the work queue has loaded the activated account's cursor; isSyncReady
     * also requires the account to match.
     */
    @Volatile
    private var syncReady = false

    /**
     * Session the room pump reads through currentSession. It is null from the start of a switch,
     * logout or shutdown until a new account's cursor is loaded.
     */
    @Volatile
    private var activeRoomDelivery: NimRoomDeliveryPump.Session? = null

    /**
     * Passed as roomSession to page commits. It is kept when the same account is activated again
     * and replaced by a fresh UUID when the account changes.
     */
    @Volatile
    private var roomSessionToken = java.util.UUID.randomUUID().toString()

    /**
     * Account the work queue last prepared. After construction it is read and written only inside
     * replaceControl blocks.
     */
    private var workerAccount = currentAccount
    /**
     * Runs sync reply processing and account-switch control blocks; the lambda logs the errors the
     * queue reports.
     */
    private val syncWork = NimSyncWorkQueue(
        name = "nim-sync-inbox",
    ) { error ->
        LogUtils.e("Nim-Message", "同步后台处理异常", error)
    }
    /**
     * Delivers room messages to the event observer for the session in activeRoomDelivery. deliver
     * returns whether the batch was taken: the two receiver types answer for themselves, and any
     * other observer gets onEventReceiveRoomMessage with the batch counted as taken.
     */
    private val roomDelivery = NimRoomDeliveryPump(
        currentSession = { activeRoomDelivery },
        deliver = { messages ->
            when (val observer = NimConfig.eventObserver()) {
                is NimEventObsDefault -> observer.acceptRoomMessages(messages)
                is NimRoomDeliveryReceiver -> observer.acceptRoomMessages(messages)
                else -> {
                    observer.onEventReceiveRoomMessage(messages)
                    true
                }
            }
        },
        onError = { error ->
            LogUtils.e("Nim-Message", "房间原文投递异常，保留待重试", error)
        },
    )
    /**
     * The SupervisorJob keeps one failed replay coroutine from cancelling the scope; shutdown
     * cancels the scope itself.
     */
    private val replayScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * At most one replay pump is active at a time, guarded by replayLock.
     */
    private var replayJob: Job? = null
    private val replayLock = Any()

    /**
     * Posts action through callback and runs it only if the context still belongs to the current
     * account and generation when the block executes. Otherwise a pending operation is failed with
     * SYNC_MSG_ACCOUNT_CHANGED.
     */
    private inline fun callbackIfCurrent(
        context: NimSyncRequestContext,
        privateMessages: List<NimMessage> = emptyList(),
        crossinline action: () -> Unit,
    ) {
        // Zero marks an untimed call; only deliveries of private messages are timed for queue
        // delay.
        val queuedAt = if (privateMessages.isNotEmpty()) SystemClock.elapsedRealtime() else 0L
        callback {
            if (queuedAt != 0L) {
                val queueElapsed = (SystemClock.elapsedRealtime() - queuedAt).coerceAtLeast(0L)
                // Queued at 10 000 ms and run at 10 650 ms gives 650, which is reported. Message
                // ids are capped at the first 8.
                if (queueElapsed >= 500L) {
                    IMAccountDataDiagnostics.reportTransport(
                        "p2p_sync_callback_queue_slow",
                        mapOf(
                            "account" to context.account,
                            "message_count" to privateMessages.size.toString(),
                            "queue_elapsed_ms" to queueElapsed.toString(),
                            "message_ids" to privateMessages.asSequence().take(8)
                                .joinToString(",") { it.msgId },
                        ))
                }
            }
            // Checked when the block runs rather than when it is queued, because the account can
            // change while it waits.
            if (isCurrentRequest(context)) {
                action()
            } else {
                if (privateMessages.isNotEmpty()) {
                    IMAccountDataDiagnostics.reportTransport(
                        "p2p_sync_callback_dropped",
                        mapOf(
                            "account" to context.account,
                            "current_account" to currentAccount,
                            "message_count" to privateMessages.size.toString(),
                            "message_ids" to privateMessages.asSequence().take(8)
                                .joinToString(",") { it.msgId },
                            "reason" to "同步回调时账号已变化",
                        ))
                }
                LogUtils.w(
                    "Nim-Message",
                    "drop delayed sync callback account=${context.account}" +
                            " current=$currentAccount",
                )
                // Requests without an operationId have nothing to close in the dispatcher.
                context.operationId?.let {
                    NimSyncMsgDispatcher.finishFail(
                        operationId = it,
                        account = context.account,
                        code = SyncMessageError.SYNC_MSG_ACCOUNT_CHANGED.code,
                        msg = SyncMessageError.SYNC_MSG_ACCOUNT_CHANGED.msg,
                    )
                }
            }
        }
    }

    /**
     * Closes a dispatcher operation as failed. The observer's failure event fires only if the
     * request is still current, but finishFail runs either way. Does nothing when operationId is
     * null.
     */
    private fun failOperation(
        context: NimSyncRequestContext,
        code: Int,
        msg: String,
    ) {
        val operationId = context.operationId ?: return
        callback {
            if (isCurrentRequest(context)) {
                NimConfig.eventObserver().onEventSyncMessageFail(code, msg)
            }
            NimSyncMsgDispatcher.finishFail(
                operationId = operationId,
                account = context.account,
                code = code,
                msg = msg,
            )
        }
    }

    /**
     * Reports the page outcome to mSyncMsgEventObserver with the request's notify token. The sync
     * timeout timer is removed only for requests that carry an operationId.
     */
    private fun finishChunk(
        context: NimSyncRequestContext,
        hasMore: Boolean,
        success: Boolean = true,
    ) {
        mSyncMsgEventObserver.onEventMsgChunkReceive(hasMore, success, context.notifySyncToken)
        if (context.operationId != null) {
            mNimTcpClient.msgTimeoutTimerManager.removeSyncMsgTimer()
        }
    }

    /**
     * A request is current only if its account is non-empty, equals both currentAccount and the
     * passport uid, and its generation still matches. For example, a request registered in
     * generation 3 is rejected once a switch has moved the counter to 4.
     */
    private fun isCurrentRequest(context: NimSyncRequestContext): Boolean {
        val passportAccount =
            PassportManager.getService(PassportInfoService::class).getUid()
                .toString()
        return context.account.isNotEmpty() &&
                context.account == currentAccount &&
                context.account == passportAccount &&
                context.accountGeneration == accountGeneration.get()
    }

    /**
     * Handles one sync page on the work queue. It drops stale or failed replies, commits new
     * bodies to NimP2PSyncInbox, advances mLastSequence and delivers messages, then either
     * requests the next page or confirms the final sequence. Always returns true.
     */
    private fun processSyncReply(
        message: NimSyncReplyMsg,
        requestContext: NimSyncRequestContext,
    ): Boolean {
        val replyServerDelayMs = IMAccountDataDiagnostics.estimateServerDelayMs(message.mTime)
        val replySendLatencyMs = mNimTcpClient.consumeSendLatency(null, message.mRequestId)
        // Diagnostics are reported only for an error code, a slow server delay, or at least 1 000
        // ms between the write and the reply.
        if (
            message.mCode != 0 ||
            IMAccountDataDiagnostics.isSlowServerDelay(replyServerDelayMs) ||
            (replySendLatencyMs ?: 0L) >= 1_000L
        ) {
            IMAccountDataDiagnostics.reportTransport(
                "sync_reply_received",
                mapOf(
                    "request_id" to message.mRequestId,
                    "code" to message.mCode.toString(),
                    "message_count" to message.mCount.toString(),
                    "more" to message.mMore.toString(),
                    "account" to currentAccount,
                    "server_to_client_ms" to (replyServerDelayMs?.toString() ?: ""),
                    "write_to_sync_reply_ms" to (replySendLatencyMs?.toString() ?: ""),
                ))
        }
        // A stale reply fails its operation but does not call finishChunk.
        if (!isCurrentRequest(requestContext)) {
            LogUtils.w(
                "Nim-Message",
                "ignore cross-account sync reply" +
                        " requestAccount=${requestContext.account}" +
                        " currentAccount=$currentAccount requestId=${message.mRequestId}",
            )
            failOperation(
                requestContext,
                SyncMessageError.SYNC_MSG_ACCOUNT_CHANGED.code,
                SyncMessageError.SYNC_MSG_ACCOUNT_CHANGED.msg,
            )
            return true
        }
        // On a server error the cursor is not moved, so the next sync starts from the same
        // sequence.
        if (message.mCode != 0) {
            LogUtils.w("Nim-Message", "sync reply failed account=$currentAccount code=${message.mCode} msg=${message.mMsg}")
            finishChunk(requestContext, hasMore = false, success = false)
            failOperation(
                requestContext,
                message.mCode.takeIf { it != 0 }
                    ?: SyncMessageError.SYNC_MSG_SERVER_ERROR.code,
                message.mMsg.orEmpty().ifEmpty { SyncMessageError.SYNC_MSG_SERVER_ERROR.msg },
            )
            return true
        }
        val nimMsgCacheManager = mNimTcpClient.nimCacheManager
        // Sequence numbers of every body on the page, used to compute the next cursor.
        val maxDurableSequence = message.mMsgPullBodies.map(NimPullReplyMsg::mSeq)
        // Counted before any filtering and used only for diagnostics.
        val p2pSyncBodyCount = message.mMsgPullBodies.count {
            it.mChatType == ChatType.CHAT_TYPE_SINGLE
        }
        val sequenceBaseline: Long
        val writeSessionToken: String

        // Baseline and room token are read together under the lock so they belong to the same
        // account. The reply is dropped silently if the account or generation has moved.
        synchronized(accountStateLock) {
            if (requestContext.accountGeneration != accountGeneration.get() ||
                requestContext.account != currentAccount
            ) {
                return true
            }
            sequenceBaseline = mLastSequence
            writeSessionToken = roomSessionToken
        }

        // Cursor value this page would move to, as computed by NimSyncPagePolicy from the baseline
        // and the page sequences.
        val maxSequenceInBatch = NimSyncPagePolicy.maxSequence(
            currentSequence = sequenceBaseline,
            pageSequences = maxDurableSequence,
        )
        // Only bodies above the baseline are new: a baseline of 100 and a page of 98..105 keeps
        // 101..105.
        val messagesToCache = message.mMsgPullBodies.filter {
            it.mSeq > sequenceBaseline
        }
        // When the page brings nothing beyond the baseline, nothing is committed or delivered and
        // only the continuation or final step below runs.
        if (maxSequenceInBatch > sequenceBaseline) {
            // Room bodies already in the cache are left out of the commit; private, group and
            // other bodies are always committed.
            val durableMessagesToCache = messagesToCache.filterNot {
                when (it.mChatType) {
                    ChatType.CHAT_TYPE_ROOM ->
                        nimMsgCacheManager.isExistReceiveMessage(it.mMid.toString()) ||
                                nimMsgCacheManager.isExistSendingMessage(it.mSenderSeq) ||
                                nimMsgCacheManager.isExistSentMessage(it.mMid.toString())
                    else -> false
                }
            }
            val syncInboxStartedAt = SystemClock.elapsedRealtime()
            var commitExceptionName = ""
            // A thrown commit becomes an uncommitted result with reason db_exception, so both
            // failure paths share the handling below.
            val commitResult = runCatching {
                NimP2PSyncInbox.commitPageWithResult(
                    account = requestContext.account,
                    previousSequence = sequenceBaseline,
                    nextSequence = maxSequenceInBatch,
                    bodies = durableMessagesToCache,
                    roomSession = writeSessionToken,
                )
            }.onFailure { error ->
                commitExceptionName = error::class.java.simpleName
                LogUtils.e(
                    "Nim-Message",
                    "sync inbox page commit failed account=$currentAccount",
                    error,
                )
            }.getOrElse { NimP2PSyncInbox.CommitPageResult(false, "db_exception") }
            val syncInboxElapsed = SystemClock.elapsedRealtime() - syncInboxStartedAt
            // A commit taking at least 100 ms is reported as slow.
            if (syncInboxElapsed >= 100L) {
                IMAccountDataDiagnostics.reportTransport(
                    "p2p_sync_inbox_slow",
                    mapOf(
                        "account" to requestContext.account,
                        "elapsed_ms" to syncInboxElapsed.toString(),
                        "p2p_count" to p2pSyncBodyCount.toString(),
                    ))
            }
            // Without a commit the cursor stays at the baseline, and the chunk and operation fail.
            if (!commitResult.committed) {
                IMAccountDataDiagnostics.reportTransport(
                    "p2p_sync_inbox_commit_failed",
                    mapOf(
                        "account" to requestContext.account,
                        "previous_seq" to sequenceBaseline.toString(),
                        "next_seq" to maxSequenceInBatch.toString(),
                        "p2p_count" to p2pSyncBodyCount.toString(),
                        "reason" to commitResult.reason,
                        "pending_count" to
                                commitResult.pendingCount.takeIf { it >= 0 }?.toString().orEmpty(),
                        "new_count" to
                                commitResult.newCount.takeIf { it >= 0 }?.toString().orEmpty(),
                        "dedup_count" to
                                commitResult.dedupCount.takeIf { it >= 0 }?.toString().orEmpty(),
                        "capacity_limit" to commitResult.capacityLimit.toString(),
                        "exception" to commitExceptionName,
                    ))
                // Only the capacity reason triggers a replay of pending private messages before
                // failing.
                if (commitResult.reason == "p2p_capacity") {
                    replayPendingP2P(requestContext.account)
                }
                finishChunk(requestContext, hasMore = false, success = false)
                failOperation(
                    requestContext,
                    SyncMessageError.SYNC_MSG_SERVER_ERROR.code,
                    "本地消息暂存失败，未确认同步游标",
                )
                return true
            }
            // Checked again after the commit, which can take time. The lock below repeats the
            // account and generation check before the cursor moves.
            if (!isCurrentRequest(requestContext)) return true
            synchronized(accountStateLock) {
                if (requestContext.accountGeneration != accountGeneration.get() ||
                    requestContext.account != currentAccount
                ) {
                    return true
                }
                // The in-memory cursor moves only after the durable commit has succeeded.
                mLastSequence = maxSequenceInBatch
            }
            // Wakes the room pump once the page is committed.
            roomDelivery.signal()
            // The MMKV copy is secondary: a write failure is only logged, and readDurableSequence
            // passes this value through NimP2PSyncInbox.cursor rather than using it alone.
            runCatching {
                MMKV.defaultMMKV().putLong(PREFIX_KEY_SEQ + requestContext.account, maxSequenceInBatch)
            }.onFailure { error ->
                LogUtils.e(
                    "Nim-Message",
                    "同步游标兼容值写入失败，沿用已提交的 SQLite 游标",
                    error,
                )
            }
            val p2pMessageList = mutableListOf<NimMessage>()
            val groupMessageList = mutableListOf<NimMessage>()
            // Here bodies of every chat type are checked against the cache, so a message already
            // received, sending or sent is neither cached again nor delivered.
            messagesToCache.forEach { message ->
                val messageId = message.mMid.toString()
                if (nimMsgCacheManager.isExistReceiveMessage(messageId) ||
                    nimMsgCacheManager.isExistSendingMessage(message.mSenderSeq) ||
                    nimMsgCacheManager.isExistSentMessage(messageId)
                ) {
                    return@forEach
                }
                NimMessage.Builder().apply {
                    senderId(message.mFrom)
                    receiverId(message.mTo)
                    // The timestamp is mMid divided by 1000, so 1234567 gives 1234.
                    // fromHistorySync is true for pages that carry an operationId.
                    timestamp(message.mMid / 1000)
                    content(message.mContent)
                    chatType(message.mChatType)
                    state(MsgState.MSG_STATE_RECEIVE)
                    msgId(messageId)
                    msgType(message.mType)
                    fromHistorySync(requestContext.operationId != null)
                }.build().also { nimMessage ->
                    when (message.mChatType) {
                        // Room messages are cached but go into neither list; in this class they
                        // reach observers only through roomDelivery.
                        ChatType.CHAT_TYPE_SINGLE -> p2pMessageList.add(nimMessage)
                        ChatType.CHAT_TYPE_GROUP -> groupMessageList.add(nimMessage)
                        else -> Unit
                    }
                }.also { nimMessage ->
                    nimMsgCacheManager.cacheReceiveMessage(nimMessage)
                }
            }
            // Private messages are delivered here only if the inbox grants a lease for their ids;
            // otherwise replayPendingP2P below is the only delivery path in this call.
            if (p2pMessageList.isNotEmpty() && NimP2PSyncInbox.leaseIfCapacity(
                    requestContext.account,
                    p2pMessageList.map { it.msgId },
                )
            ) {
                callbackIfCurrent(requestContext, p2pMessageList) {
                    NimConfig.eventObserver().onEventReceiveSingleMessage(p2pMessageList)
                }
            }
            // Runs for every committed page, whether or not the direct delivery happened.
            replayPendingP2P(requestContext.account)
            if (groupMessageList.isNotEmpty()) {
                callbackIfCurrent(requestContext) {
                    NimConfig.eventObserver().onEventReceiveGroupMessage(groupMessageList)
                }
            }
        }

        // Reached both after a commit and when the page brought nothing new.
        if (!isCurrentRequest(requestContext)) {
            return true
        }
        // Whether to continue is decided by NimSyncPagePolicy from the server's more flag, the
        // requested sequence and the cursor after this page.
        if (NimSyncPagePolicy.canContinue(
                more = message.mMore,
                requestedSequence = requestContext.requestedSequence,
                nextSequence = mLastSequence,
            )
        ) {
            // Blocks this work-queue task for SYNC_PAGE_INTERVAL_MS between pages; the account is
            // checked again afterwards.
            SystemClock.sleep(SYNC_PAGE_INTERVAL_MS)
            if (!isCurrentRequest(requestContext)) return true
            finishChunk(requestContext, hasMore = true)
            // Syncs with an operationId continue with NimSyncMsgLocalMsg under the same
            // operationId. Others send NimSyncMsgSendMsg carrying the notify-sync token.
            val nextMessage = requestContext.operationId?.let { operationId ->
                NimSyncMsgLocalMsg(
                    lastSequence = mLastSequence,
                    syncAccount = requestContext.account,
                    operationId = operationId,
                )
            } ?: NimSyncMsgSendMsg(
                lastSequence = mLastSequence,
                syncAccount = requestContext.account,
                notifySyncToken = requestContext.notifySyncToken,
            )
            // A token-bearing request gets a fresh request id registered with
            // mSyncMsgEventObserver. The observer also receives the send result and decides
            // whether the token is still active.
            nextMessage.notifySyncToken?.let { token ->
                nextMessage.requestId = NimRandomUtils.createRequestId()
                mSyncMsgEventObserver.onNotifySyncRequestQueued(token, nextMessage.requestId)
                nextMessage.notifySendResult = { queuedToken, requestId, sent, writeMs, error ->
                    mSyncMsgEventObserver.onNotifySyncSendResult(
                        queuedToken,
                        requestId,
                        sent,
                        writeMs,
                        error,
                    )
                }
                nextMessage.isNotifyTokenActive = mSyncMsgEventObserver::isNotifySyncTokenActive
            }
            mNimTcpClient.sendMessage(nextMessage)
        } else {
            // More pages exist but continuing was not allowed, so the sync stops with
            // SYNC_MSG_NO_PROGRESS instead of requesting the same range again.
            if (message.mMore) {
                if (p2pSyncBodyCount > 0) {
                    IMAccountDataDiagnostics.reportTransport(
                        "p2p_sync_no_progress",
                        mapOf(
                            "account" to currentAccount,
                            "previous_seq" to sequenceBaseline.toString(),
                            "next_seq" to mLastSequence.toString(),
                            "body_count" to p2pSyncBodyCount.toString(),
                            "message_ids" to message.mMsgPullBodies.asSequence()
                                .filter { it.mChatType == ChatType.CHAT_TYPE_SINGLE }
                                .take(8)
                                .joinToString(",") { it.mMid.toString() },
                        ))
                }
                LogUtils.e(
                    "Nim-Message",
                    "stop sync page without progress account=$currentAccount" +
                            " requested=${requestContext.requestedSequence}" +
                            " replyReq=${message.mReqSeq} last=$mLastSequence" +
                            " count=${message.mMsgPullBodies.size}",
                )
                finishChunk(requestContext, hasMore = false, success = false)
                failOperation(
                    requestContext,
                    SyncMessageError.SYNC_MSG_NO_PROGRESS.code,
                    SyncMessageError.SYNC_MSG_NO_PROGRESS.msg,
                )
                return true
            }
            // Captured because the success callback runs later, when mLastSequence may already
            // have been reset by an account switch.
            val seqToSend = mLastSequence
            // On the final page the cursor is sent to the server and pending private messages are
            // replayed; success is then reported.
            mNimTcpClient.sendMessage(NimSyncSeqIdSendMsg(mLastSequence))
            replayPendingP2P(requestContext.account)
            finishChunk(requestContext, hasMore = false)
            callbackIfCurrent(requestContext) {
                NimConfig.eventObserver().onEventSyncMessageSuccess()
                requestContext.operationId?.let {
                    NimSyncMsgDispatcher.finishSuccess(it, requestContext.account, seqToSend)
                }
            }
        }
        return true
    }

    /**
     * Handles notify and sync replies and returns false for any other reply type.
     */
    override fun execute(message: NimImplReplyMsg): Boolean {
        if (message is NimNotifyReplyMsg) {
            val serverDelayMs = IMAccountDataDiagnostics.estimateServerDelayMs(message.mTime)
            if (IMAccountDataDiagnostics.isSlowServerDelay(serverDelayMs)) {
                IMAccountDataDiagnostics.reportTransport(
                    "notify_received",
                    mapOf(
                        "message_id" to message.mMsgId.toString(),
                        "request_id" to message.mRequestId,
                        "chat_type" to message.mChatType.toString(),
                        "message_type" to message.mType.toString(),
                        "server_to_client_ms" to serverDelayMs.toString(),
                    ))
            }
            // While logged out, a notify is neither acknowledged nor forwarded.
            if (PassportManager.getService(PassportConnService::class).isLogout()) {
                LogUtils.w("Nim-Message", "no login state, why receive message?, ignore it")
                return true
            }
            // Acknowledges the message id before handing the notify to mSyncMsgEventObserver.
            mNimTcpClient.sendMessage(NimClientAckSendMsg(message.mMsgId))
            mSyncMsgEventObserver.onEventMsgNotifyReceive(message)
            return true
        }
        if (message is NimSyncReplyMsg) {
            // Looks up the context registered for this request id. An id that was never
            // registered, was unregistered, or was cleared by a switch is only reported.
            val context = syncRequestRegistry.take(message.mRequestId)
            if (context == null) {
                IMAccountDataDiagnostics.reportTransport(
                    "sync_reply_unmatched",
                    mapOf(
                        "account" to currentAccount,
                        "request_id" to message.mRequestId,
                        "message_count" to message.mCount.toString(),
                        "pending_count" to syncRequestRegistry.size().toString(),
                    ))
                return true
            }
            // Rough memory cost of the page, used by the work queue for admission
            var estimatedBytes = 0L
            // For example, three bodies of 100 chars each estimate 3 × (200 + 512) = 2 136 bytes.
            for (body in message.mMsgPullBodies) {
                estimatedBytes += body.mContent.length * 2L + 512L
            }
            // Processing runs on the work queue, and trySubmit returns false when the page is not
            // admitted.
            val accepted = syncWork.trySubmit(estimatedBytes) {
                try {
                    processSyncReply(message, context)
                } catch (e: Exception) {
                    // On an exception the chunk and operation are failed first, then the error is
                    // rethrown to the work queue.
                    finishChunk(context, hasMore = false, success = false)
                    failOperation(
                        context,
                        SyncMessageError.SYNC_MSG_SERVER_ERROR.code,
                        "本地同步处理失败，保留原文重试",
                    )
                    throw e
                }
            }
            // Only admitted replies are recorded as received. A rejected page is reported as a
            // failed last chunk without failing its operation.
            if (accepted) {
                syncReplyReceipts.mark(message.mRequestId)
                mSyncMsgEventObserver.onSyncReplyQueued(context.notifySyncToken, message.mRequestId)
            } else {
                mSyncMsgEventObserver.onEventMsgChunkReceive(false, false, context.notifySyncToken)
            }
            return true
        }
        return false
    }

    /**
     * The context captures the generation at registration, so a request registered before a switch
     * or logout is treated as stale. It must be registered before its reply arrives, or execute
     * reports the reply as unmatched.
     */
    fun registerSyncRequest(
        requestId: String,
        account: String,
        requestedSequence: Long,
        operationId: String?,
        notifySyncToken: Long?,
    ) {
        syncRequestRegistry.register(
            requestId,
            NimSyncRequestContext(
                account = account,
                requestedSequence = requestedSequence,
                operationId = operationId,
                notifySyncToken = notifySyncToken,
                accountGeneration = accountGeneration.get(),
            ),
        )
    }

    /**
     * After removal, a late reply to this id is reported as unmatched.
     */
    fun unregisterSyncRequest(requestId: String) {
        syncRequestRegistry.remove(requestId)
    }

    /**
     * True once the reply for this id was accepted into the work queue; cleared on account switch
     * and logout.
     */
    fun hasReceivedSyncReply(requestId: String): Boolean = syncReplyReceipts.contains(requestId)

    /**
     * False from the start of an activation until its control block has loaded the cursor.
     */
    fun isSyncReady(account: String): Boolean = syncReady && currentAccount == account

    /**
     * Reads the MMKV cursor, defaulting to 0, and lets NimP2PSyncInbox.cursor derive the durable
     * value from it. If that call throws, the MMKV value is used.
     */
    private fun readDurableSequence(account: String): Long {
        val logicalSequence = MMKV.defaultMMKV().getLong(PREFIX_KEY_SEQ + account, DEFAULT_SEQUENCE)
        return runCatching { NimP2PSyncInbox.cursor(account, logicalSequence) }
            .onFailure { error ->
                LogUtils.e(
                    "Nim-Message",
                    "sync inbox cursor unavailable account=$account",
                    error,
                )
            }
            .getOrDefault(logicalSequence)
    }

    /**
     * Replays pending private messages once right away, delivering them through callback only if
     * generation and account are unchanged when the block runs. It then makes sure the replay pump
     * is running.
     */
    private fun replayPendingP2P(account: String) {
        val generation = accountGeneration.get()
        val batch = runCatching { NimP2PSyncInbox.replay(account) }
            .onFailure { error ->
                LogUtils.e("Nim-Message", "sync inbox replay failed account=$account", error)
            }
            .getOrDefault(emptyList())
        if (batch.isNotEmpty()) {
            callback {
                if (generation == accountGeneration.get() && account == currentAccount) {
                    NimConfig.eventObserver().onEventReceiveSingleMessage(batch)
                }
            }
        }
        ensureReplayPump(account)
    }

    /**
     * Starts a replay coroutine unless one is active or the account is blank. The loop ends when
     * replay returns an empty batch or fails, when the generation or account changes, or when the
     * job is cancelled.
     */
    private fun ensureReplayPump(account: String) {
        synchronized(replayLock) {
            if (account.isBlank() || replayJob?.isActive == true) return
            val generation = accountGeneration.get()
            replayJob = replayScope.launch(start = CoroutineStart.LAZY) {
                while (isActive && generation == accountGeneration.get() &&
                    account == currentAccount
                ) {
                    val result = runCatching {
                        NimP2PSyncInbox.replay(account)
                    }.onFailure { error ->
                        LogUtils.e(
                            "Nim-Message",
                            "P2P callback lease failed account=$account",
                            error,
                        )
                    }.getOrDefault(emptyList())
                    if (result.isEmpty()) break
                    // Each batch is checked again by ReplayPumpDelivery when it runs, because the
                    // account may change after the batch was read.
                    callback(ReplayPumpDelivery(generation, this@NimChatMsgHandler, account, result))
                }
            }.also { it.start() }
        }
    }

    /**
     * Cancellation takes effect at the loop's next isActive check.
     */
    private fun stopReplayPump() {
        synchronized(replayLock) {
            replayJob?.cancel()
            replayJob = null
        }
    }

    /**
     * Ignored unless the account is non-empty and equals the passport uid. State is reset at once
     * under the lock, while loading the cursor, cancelling the prior account's operations and
     * preparing inbox state happen in a control block on the work queue. onReady runs there, and
     * only if this activation is still the latest.
     */
    fun activateAccount(account: String, onReady: () -> Unit = {}) {
        if (account.isEmpty()) return
        val passportAccount =
            PassportManager.getService(PassportInfoService::class).getUid()
                .toString()
        if (passportAccount != account) return
        // The pump is stopped and mSyncMsgEventObserver suspended before any state changes.
        stopReplayPump()
        mSyncMsgEventObserver.onEventSyncHandlerSuspend()

        synchronized(accountStateLock) {
            // Raising the generation first makes every earlier context, callback and pump stale.
            val generation = accountGeneration.incrementAndGet()
            val sameAccountSession = currentAccount == account
            // Re-activating the same account keeps its room session token, while a different
            // account gets a new one.
            val sessionToken = if (sameAccountSession) {
                roomSessionToken
            } else {
                java.util.UUID.randomUUID().toString()
            }
            syncReady = false
            activeRoomDelivery = null
            syncRequestRegistry.clear()
            syncReplyReceipts.clear()
            currentAccount = account
            mSequenceKey = PREFIX_KEY_SEQ + account
            // Stays zero until the control block loads the durable cursor; syncReady remains false
            // meanwhile.
            mLastSequence = 0L
            roomSessionToken = sessionToken
            syncWork.replaceControl {
                // Skips everything if a newer activation or a logout happened, or the passport uid
                // changed, before the block ran.
                if (accountGeneration.get() != generation || currentAccount != account ||
                    PassportManager.getService(PassportInfoService::class)
                        .getUid().toString() != account
                ) {
                    return@replaceControl
                }
                val priorAccount = workerAccount
                // The prior account's dispatcher operations are cancelled even when it equals the
                // new account, so a re-activation also ends its own pending operations.
                if (priorAccount.isNotEmpty()) {
                    runCatching {
                        NimSyncMsgDispatcher.cancelAccount(
                            account = priorAccount,
                            code = SyncMessageError.SYNC_MSG_ACCOUNT_CHANGED.code,
                            msg = SyncMessageError.SYNC_MSG_ACCOUNT_CHANGED.msg,
                        )
                    }.onFailure { error ->
                        LogUtils.e("Nim-Message", "旧同步监听回调异常", error)
                    }
                }
                workerAccount = account
                val accountSequence = readDurableSequence(account)
                runCatching { NimP2PSyncInbox.resetReplayLeases(account) }.onFailure { error ->
                    LogUtils.e("Nim-Message", "私聊租约初始化失败，后续同步重试", error)
                }
                runCatching { NimP2PSyncInbox.prepareRoomSession(sessionToken) }
                    .onFailure { error ->
                        LogUtils.e("Nim-Message", "房间暂存初始化失败，后续同步重试", error)
                    }
                // Checked twice, once outside the lock and again inside it, because the inbox
                // calls above can take time.
                if (accountGeneration.get() != generation || currentAccount != account) {
                    return@replaceControl
                }
                synchronized(accountStateLock) {
                    if (accountGeneration.get() != generation || currentAccount != account) {
                        return@replaceControl
                    }
                    mLastSequence = accountSequence
                    syncReady = true
                    activeRoomDelivery = NimRoomDeliveryPump.Session(account, sessionToken)
                }
                // Checked again because onReady and the replay run outside the lock.
                if (accountGeneration.get() == generation && currentAccount == account) {
                    onReady()
                    replayPendingP2P(account)
                    roomDelivery.signal()
                }
            }
        }
    }

    /**
     * Registers for passport events, which is what makes logout handling work, and tells
     * mSyncMsgEventObserver to start.
     */
    fun init() {
        EventBus.getDefault().register(this)
        mSyncMsgEventObserver.onEventSyncHandlerInit()
    }

    /**
     * Raises the generation so queued callbacks and replies become stale. Cancelling replayScope
     * is permanent, so ensureReplayPump cannot run a pump afterwards.
     */
    fun shutdown() {
        syncReady = false
        activeRoomDelivery = null
        accountGeneration.incrementAndGet()
        stopReplayPump()
        replayScope.cancel()
        syncWork.close()
        roomDelivery.close()
        mSyncMsgEventObserver.quitSafely()
        EventBus.getDefault().unregister(this)
    }

    /**
     * POSTING mode runs on the posting thread. Events for a stale account are ignored, and only
     * LOGOUT is acted on.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onEventPassPortStateChange(passportEvent: PassportEvent) {
        val eventAccount = passportEvent.passportInfo?.uid.orEmpty()
        val passportAccount =
            PassportManager.getService(PassportInfoService::class).getUid()
                .toString()
        if (NimConnectionPolicy.isStaleAccountEvent(eventAccount, passportAccount)) {
            LogUtils.w(
                "Nim-Message",
                "ignore stale passport event for sync eventAccount=$eventAccount" +
                        " passportAccount=$passportAccount state=${passportEvent.nowState}",
            )
            return
        }
        if (passportEvent.nowState == PassportStateHolder.PassportState.LOGOUT) {
            stopReplayPump()
            synchronized(accountStateLock) {
                // Same reset as activateAccount, but with the account emptied so isCurrentRequest
                // fails for every context.
                val generation = accountGeneration.incrementAndGet()
                syncReady = false
                activeRoomDelivery = null
                syncRequestRegistry.clear()
                syncReplyReceipts.clear()
                currentAccount = ""
                mSequenceKey = PREFIX_KEY_SEQ
                mLastSequence = 0L
                mSyncMsgEventObserver.onEventSyncHandlerSuspend()
                // The prior account's replay leases and dispatcher operations are cleaned up in a
                // control block on the work queue.
                syncWork.replaceControl {
                    val priorAccount = workerAccount
                    if (priorAccount.isNotEmpty()) {
                        NimP2PSyncInbox.resetReplayLeases(priorAccount)
                        NimSyncMsgDispatcher.cancelAccount(
                            account = priorAccount,
                            code = SyncMessageError.SYNC_MSG_ACCOUNT_CHANGED.code,
                            msg = SyncMessageError.SYNC_MSG_ACCOUNT_CHANGED.msg,
                        )
                    }
                    // workerAccount is cleared only if no activation followed, so a newer
                    // account's value is not overwritten.
                    if (accountGeneration.get() == generation) {
                        workerAccount = ""
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Combined with the account id to form the MMKV cursor key.
         */
        private const val PREFIX_KEY_SEQ = "nim_seq"
        private const val DEFAULT_SEQUENCE = 0L
        /**
         * Pause between page requests in processSyncReply.
         */
        private const val SYNC_PAGE_INTERVAL_MS = 150L
    }
}
