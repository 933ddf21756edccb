/*
 * Delivers one batch of raw incoming messages for a single conversation type to the observer. It
 * first reports slow queueing, then drops the batch if the account or connection state changed
 * after it was queued. It parses each raw message into zero or more kit messages and rejects P2P
 * messages whose participants do not resolve against the receiving account. It quarantines raw P2P
 * messages that produce nothing. It then groups the kept messages by conversation, sorts each
 * group by send time, and passes it to the observer. The shared accepted flag tells the caller
 * whether the batch was handled.
 */
package com.solvimex.im.nim.core.imlib

import android.os.SystemClock
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.nim.IMAccountDataDiagnostics
import com.solvimex.im.nim.IMChannelEnum
import com.solvimex.im.nim.core.IMAccountMessagePolicy
import com.solvimex.im.nim.core.IMCoreKitManager
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.utils.ConversationType
import com.solvimex.im.nim.utils.defaultValue
import com.solvimex.im.nimlib.NimMessage
import com.solvimex.im.nimlib.core.MsgType
import com.solvimex.im.nimlib.data.NimP2PSyncInbox
import kotlin.jvm.internal.Ref

internal class ReceiveMessagesTask(
    private val receiverQueuedAtElapsedMs: Long,
    private val conversationType: ConversationType,
    private val receiveAccount: String,
    private val nimMessages: List<NimMessage>,
    private val nimlib: NimlibImpl,
    private val accepted: Ref.BooleanRef,
) : () -> Unit {

    override fun invoke() {
        val stageStartedAt = SystemClock.elapsedRealtime()
        // Time spent waiting in the queue. For example, queued at 10 000 ms and run at 10 650 ms
        // gives 650, which passes the 500 ms threshold below. The coerce keeps the result from
        // going negative.
        val queueElapsedMs = (SystemClock.elapsedRealtime() - receiverQueuedAtElapsedMs).coerceAtLeast(0L)
        // A slow P2P batch is reported with at most the first 8 transport ids.
        if (conversationType == ConversationType.P2P && queueElapsedMs >= 500L) {
            IMAccountDataDiagnostics.reportTransport(
                "p2p_receive_queue_slow",
                mapOf(
                    "account" to receiveAccount,
                    "message_count" to nimMessages.size.toString(),
                    "queue_elapsed_ms" to queueElapsedMs.toString(),
                    "message_ids" to nimMessages.asSequence()
                        .take(8)
                        .joinToString(",") { it.msgId },
                ))
        }
        // A slow room batch is reported with only the first message as a sample, using empty
        // strings when the batch is empty.
        if (conversationType == ConversationType.ROOM && queueElapsedMs >= 500L) {
            val sample = nimMessages.firstOrNull()
            IMAccountDataDiagnostics.reportTransport(
                "room_receive_stage_slow",
                mapOf(
                    "phase" to "receiver_queue",
                    "elapsed_ms" to queueElapsedMs.toString(),
                    "message_count" to nimMessages.size.toString(),
                    "message_id" to (sample?.msgId ?: ""),
                    "send_ts" to (sample?.timestamp?.toString() ?: ""),
                    "account" to receiveAccount,
                ))
        }
        // The batch is bound to the account it was received for. If the current account differs,
        // or the current status no longer allows dispatch, the whole batch is discarded and
        // accepted is left untouched.
        if (nimlib.imContext.account != receiveAccount || !nimlib.canDispatchReceivedMessages(nimlib.imContext.status)) {
            LogUtils.w(
                "NimlibImpl",
                "drop stale received batch account=$receiveAccount current=${nimlib.imContext.account} status=${nimlib.imContext.status}",
            )
            IMAccountDataDiagnostics.reportTransport(
                "app_receive_dropped",
                mapOf(
                    "conversation_type" to conversationType.name,
                    "message_count" to nimMessages.size.toString(),
                    "account" to receiveAccount,
                    "current_account" to nimlib.imContext.account,
                    "connection_status" to nimlib.imContext.status.name,
                    "reason" to "账号或连接状态变化",
                ))
            return
        }

        // Receipt is reported for the whole raw batch before parsing, so it also counts messages
        // that are later dropped.
        nimlib.reportReceiveMsg(nimMessages)

        // For P2P the session id is the peer resolved against the receiving account, or an empty
        // string when none resolves. For every other type it is the receiver, such as the room id.
        fun getSessionId(account: String, message: IMKitMessage): String {
            return when (conversationType) {
                ConversationType.P2P -> {
                    IMAccountMessagePolicy.p2pPeer(account, message.sender, message.receiver).orEmpty()
                }
                else -> message.receiver
            }
        }

        // Groups from groupBy are mutable lists and are sorted in place. Any other list is copied
        // into a sorted one.
        fun sortByTime(list: List<IMKitMessage>): List<IMKitMessage> {
            return if (list is MutableList<IMKitMessage>) {
                list.sortBy { it.sendTs }
                list
            } else {
                list.sortedBy { it.sendTs }
            }
        }

        val messages = ArrayList<IMKitMessage>()
        val skippedP2pMessageIds = ArrayList<String>(8)
        nimMessages.forEach { nimMessage ->
            var parsedCount = 0
            // Kept when the parser returns nothing or every parsed entry is rejected. It is
            // replaced only when parsing throws.
            var skipReason = "empty_or_foreign_payload"
            // One raw message can parse into several kit messages. A system message type is passed
            // to the parser as a flag, and the message type is passed as its numeric value in
            // string form.
            val metaData = try {
                IMCoreKitManager.instance.getMessageParserHelper().parse(
                    nimMessage.msgType == MsgType.MSG_TYPE_SYSTEM,
                    nimMessage.timestamp,
                    nimMessage.content,
                    nimMessage.chatType.value,
                    nimMessage.msgType.value.toString(),
                    nimMessage.sender,
                    nimMessage.receiver,
                    nimMessage.msgId,
                )
            } catch (throwable: Exception) {
                // A parse failure only skips this raw message, not the batch. The reason becomes,
                // for example, "parse_exception:JSONException".
                skipReason = "parse_exception:${throwable.javaClass.simpleName}"
                Log.w("NimlibImpl", "message parse failed id=${nimMessage.msgId}", throwable)
                null
            }
            if (metaData != null) {
                metaData.forEach { message ->
                    val p2pCounterpart = if (conversationType == ConversationType.P2P) {
                        IMAccountMessagePolicy.p2pPeer(receiveAccount, message.sender, message.receiver)
                    } else {
                        null
                    }
                    val parsedParticipantsInvalid = message.sender.isBlank() || message.receiver.isBlank()
                    // Types allowed to omit participants are exempt only when sender or receiver
                    // is actually blank. Participants that are present but foreign are still
                    // rejected.
                    val mayOmitParticipants = IMAccountMessagePolicy.mayOmitP2pParticipants(message.type) &&
                        parsedParticipantsInvalid
                    if (conversationType == ConversationType.P2P && p2pCounterpart == null && !mayOmitParticipants) {
                        LogUtils.e(
                            "NimlibImpl",
                            "drop invalid p2p message after parse account=$receiveAccount type=${message.type} sender=${message.sender} receiver=${message.receiver} msgId=${message.messageId}",
                        )
                        // Deduplication key shared across tasks, for example "u1:u2:u3:7". Each
                        // combination of account, sender, receiver and type is reported at most
                        // once. Access is synchronized because several tasks may touch the map at
                        // the same time.
                        val key = "$receiveAccount:${message.sender}:${message.receiver}:${message.type}"
                        val shouldReport = synchronized(nimlib.reportedForeignP2p) {
                            if (nimlib.reportedForeignP2p[key] == null) {
                                nimlib.reportedForeignP2p.put(key, Unit)
                                true
                            } else {
                                false
                            }
                        }
                        if (shouldReport) {
                            IMAccountDataDiagnostics.report(
                                "私聊消息账号校验",
                                "解析后参与者不属于当前账号或缺失",
                                mapOf(
                                    "account" to receiveAccount,
                                    "sender" to message.sender,
                                    "receiver" to message.receiver,
                                    "message_type" to message.type,
                                    "message_id" to message.messageId,
                                    "source" to "SELFNIM",
                                ))
                        }
                    } else {
                        // 1: sent by the receiving account, 2: received from a peer
                        message.direct = if (message.sender == receiveAccount) {
                            1
                        } else {
                            2
                        }
                        // Tags the message with its origin so later stages can tell history-synced
                        // and live messages apart and link back to the raw transport id.
                        message.fromHistorySync = nimMessage.fromHistorySync
                        message.sourceTransportId = nimMessage.msgId
                        message.fromIncomingTransport = true
                        messages.add(message)
                        parsedCount++
                    }
                }
            }
            // A raw P2P message that yields no delivered message is quarantined in the sync inbox
            // under the skip reason. A failure to quarantine is only logged, so the rest of the
            // batch still proceeds.
            if (conversationType == ConversationType.P2P && (metaData.isNullOrEmpty() || parsedCount == 0)) {
                runCatching {
                    NimP2PSyncInbox.quarantine(receiveAccount, listOf(nimMessage.msgId), skipReason)
                }.onFailure { error ->
                    Log.w("NimlibImpl", "failed to quarantine raw message id=${nimMessage.msgId}", error)
                }
            }
            // Only P2P text messages count toward the parse-drop report, and at most 8 ids are
            // collected.
            if (conversationType == ConversationType.P2P &&
                nimMessage.msgType == MsgType.MSG_TYPE_TEXT &&
                parsedCount == 0 &&
                skippedP2pMessageIds.size < 8
            ) {
                skippedP2pMessageIds.add(nimMessage.msgId)
            }
        }
        if (conversationType == ConversationType.P2P && skippedP2pMessageIds.isNotEmpty()) {
            IMAccountDataDiagnostics.reportTransport(
                "p2p_parse_dropped",
                mapOf(
                    "account" to receiveAccount,
                    "message_count" to nimMessages.size.toString(),
                    "parsed_count" to messages.size.toString(),
                    "message_ids" to skippedP2pMessageIds.joinToString(","),
                ))
        }
        // Nothing survived parsing, so the batch is marked as handled even though the observer is
        // not called.
        if (messages.isEmpty()) {
            accepted.element = true
            return
        }
        val parseElapsedMs = (SystemClock.elapsedRealtime() - stageStartedAt).coerceAtLeast(0L)
        if (conversationType == ConversationType.ROOM && parseElapsedMs >= 500L) {
            val sample = nimMessages.firstOrNull()
            IMAccountDataDiagnostics.reportTransport(
                "room_receive_stage_slow",
                mapOf(
                    "phase" to "receiver_parse",
                    "elapsed_ms" to parseElapsedMs.toString(),
                    "message_count" to nimMessages.size.toString(),
                    "message_id" to (sample?.msgId ?: ""),
                    "send_ts" to (sample?.timestamp?.toString() ?: ""),
                    "account" to receiveAccount,
                ))
        }

        // chat type 2 marks a room message
        val messageGroups = if (messages.size == 1) {
            // In the single-message path, transient is set only when an observer handler exists,
            // and grouping is skipped.
            nimlib.observerHandler?.let {
                val message = messages.first()
                message.transient = conversationType == ConversationType.ROOM || message.chatType == ConversationType.ROOM.value
            }
            listOf(messages)
        } else {
            messages.forEach { message ->
                message.transient = conversationType == ConversationType.ROOM || message.chatType == ConversationType.ROOM.value
            }
            // groupBy keeps conversations in the order in which each conversation id first
            // appears.
            messages.groupBy { it.conversationId }.map { it.value }
        }

        messageGroups.forEach { message ->
            if (message.size == 1) {
                nimlib.observerHandler?.onReceiveMessages(
                    IMChannelEnum.SELFNIM,
                    receiveAccount,
                    getSessionId(receiveAccount, message.first()).takeIf { it != "system" }.defaultValue(),
                    message,
                    conversationType,
                )
                return@forEach
            }

            // The group is delivered in send-time order.
            val sortedMessages = sortByTime(message)
            var tempSessionId: String? = null
            sortedMessages.forEach { msg ->
                val sessionId = getSessionId(receiveAccount, msg)
                if (sessionId != "system") {
                    // A blank or changing session id inside one group is only logged in debug
                    // mode. The group is not split.
                    if (sessionId.isEmpty() || (!tempSessionId.isNullOrEmpty() && tempSessionId != sessionId)) {
                        if (nimlib.imContext.options.isDebug) {
                            Log.i("NimlibImpl", "nim sessionId 不一致 sessionId1:$sessionId  sessionId2:$tempSessionId")
                        }
                    }
                    // The group's session id ends up as the last non-"system" id in send-time
                    // order. For example, ids [p1, p1, system] give p1, and an all-"system" group
                    // leaves it null.
                    tempSessionId = sessionId
                }
            }
            nimlib.observerHandler?.onReceiveMessages(IMChannelEnum.SELFNIM, receiveAccount, tempSessionId.defaultValue(), sortedMessages, conversationType)
        }
        // Messages were dispatched only if a handler exists, so acceptance depends on that.
        accepted.element = nimlib.observerHandler != null
    }
}
