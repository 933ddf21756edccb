/*
 * Continues one send after its conversation lookup finishes. It rechecks the captured account and
 * generation, resolves the conversation, validates the message and then hands off to kit. Each
 * pre-dispatch failure is reported through kit and returns, so each call ends in exactly one
 * rejection or one send path. Non-faker, non-transient P2P sends go to persistOutgoingBeforeSend,
 * and all others go to performSendMessage.
 */
package com.solvimex.im.nim.core

import android.os.SystemClock
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.nim.IMAccountDataDiagnostics
import com.solvimex.im.nim.core.conversation.ConversationManager
import com.solvimex.im.nim.data.IMDataManager
import com.solvimex.im.nim.listener.RequestCallback
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.utils.ConversationType
import java.lang.ref.WeakReference

/**
 * callback receives rejections, while weakCallback is passed on to the send paths; faker skips
 * validation and the persist-first path.
 */
internal class SendMessageConversationHandler(
    private val conversationLookupStartedAt: Long,
    private val kit: IMCoreKit,
    private val sendAccount: String,
    private val sendGeneration: Long,
    private val dataManager: IMDataManager,
    private val message: IMKitMessage,
    private val callback: RequestCallback<IMKitMessage>?,
    private val conversationId: String,
    private val faker: Boolean,
    private val notify: Boolean,
    private val weakCallback: WeakReference<RequestCallback<IMKitMessage>?>,
) : (IMConversation?) -> Unit {
    override fun invoke(conversation: IMConversation?) {
        // Measured from the start of the lookup and clamped at zero, so the diagnostic values
        // below are never negative.
        val lookupElapsedMs = (SystemClock.elapsedRealtime() - conversationLookupStartedAt).coerceAtLeast(0L)
        // Checked first, so a lookup that finishes after an account switch rejects the send
        // instead of continuing under the captured account.
        if (!kit.isAccountContextCurrent(sendAccount, sendGeneration, dataManager)) {
            kit.rejectAccountChangedSend(message, callback)
            return
        }
        // When the lookup result is null, this falls back to kit.recreateMissingRoomConversation,
        // and the send is rejected only if that also yields null.
        val effectiveConversation = conversation
            ?: kit.recreateMissingRoomConversation(message, sendAccount, sendGeneration, dataManager)
        if (effectiveConversation == null) {
            LogUtils.e(
                "IMCoreKit",
                "sendMessage rejected: conversation not found, conversationId=$conversationId, chatType=${message.chatType}, account=$sendAccount"
            )
            // Only P2P failures carry extra fields, for example lookup_elapsed_ms=1500,
            // cache_present=false, db_ready=true; linkedMapOf keeps that key order.
            val failureExtra = if (message.chatType == ConversationType.P2P.value) {
                linkedMapOf(
                    "lookup_elapsed_ms" to lookupElapsedMs.toString(),
                    "cache_present" to (dataManager.getConversationByCache(conversationId) != null).toString(),
                    "db_ready" to dataManager.isReadyForRead().toString()
                )
            } else {
                emptyMap<String, String>()
            }
            kit.rejectSendBeforeDispatch(
                message,
                callback,
                IllegalStateException("conversation not found: $conversationId"),
                failureExtra
            )
            return
        }
        // P2P lookups of 1000 ms or more are reported and the send still continues; a lookup of
        // 999 ms is not reported.
        if (
            message.chatType == ConversationType.P2P.value &&
            lookupElapsedMs >= 1000L
        ) {
            IMAccountDataDiagnostics.reportTransport(
                "p2p_conversation_lookup_slow",
                mapOf(
                    "account" to sendAccount,
                    "conversation_id" to conversationId,
                    "peer_uid" to message.receiver,
                    "lookup_elapsed_ms" to lookupElapsedMs.toString()
                )
            )
        }
        // When faker is true, a mismatch is ignored; the reason is computed only after a failed
        // check, for the log and the exception.
        if (!kit.checkAndValidate(effectiveConversation, message, sendAccount) && !faker) {
            val reason = kit.outgoingMessageMismatchReason(effectiveConversation, message, sendAccount)
            Log.e(
                "IMCoreKit",
                "error argument, sessionId: ${effectiveConversation.sessionId}, senderId: ${message.sender}, receiverId: ${message.receiver}, reason: $reason"
            )
            kit.rejectSendBeforeDispatch(message, callback, IllegalArgumentException("message does not match conversation: $conversationId, reason=$reason"))
            return
        }
        // Non-transient P2P messages are stored before they are sent.
        if (
            !faker &&
            effectiveConversation.type == ConversationType.P2P &&
            !effectiveConversation.isTransient &&
            !message.transient &&
            !ConversationManager.getInstance().isSelfSendTransient(message)
        ) {
            // Faker sends and messages that ConversationManager treats as self-send transient also
            // skip this path. After this call the handler returns, so the table check and
            // performSendMessage below do not run.
            kit.persistOutgoingBeforeSend(
                conversation = effectiveConversation,
                message = message,
                notify = notify,
                weakCallback = weakCallback,
                sendAccount = sendAccount,
                sendGeneration = sendGeneration,
                dataManager = dataManager
            )
            return
        }
        if (shouldCreateOutgoingMessageTable(effectiveConversation.type)) {
            dataManager.checkCreateMessageTableBlock(conversationId)
        }
        kit.performSendMessage(
            conversation = effectiveConversation,
            message = message,
            faker = faker,
            notify = notify,
            weakCallback = weakCallback,
            sendAccount = sendAccount,
            sendGeneration = sendGeneration,
            dataManager = dataManager
        )
    }
}
