/*
 * Persists one message together with its conversation and reports a MessageConversationWriteResult
 * through the shared completion helper. Transient messages are skipped. The route and the message
 * table are then validated, any deleted mark is cleared, two merge steps run on the conversation,
 * and the pair is written to the database before the cache is updated. The cached conversation is
 * left untouched while a different self-sent message is still pending for it. Any failure restores
 * the deleted mark.
 */
package com.solvimex.im.nim.data

import com.solvimex.im.nim.core.conversation.ConversationManager
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.utils.ConversationPipelineLog

internal class PutMessageAndConversationWrite(
    private val message: IMKitMessage,
    private val conversation: IMConversation,
    private val manager: IMDataManager,
    private val onResult: (IMDataManager.MessageConversationWriteResult) -> Unit,
) : () -> Unit {
            override  fun invoke() {
                // Transient messages, including self-sent ones the conversation manager flags as
                // transient, are never stored and finish with TRANSIENT.
                if (message.transient ||
                    ConversationManager.getInstance().isSelfSendTransient(message)
                ) {
                    return IMDataManager.putMessageAndConversationComplete(
                        onResult,
                        IMDataManager.MessageConversationWriteResult.TRANSIENT,
                    )
                }
                // Records whether this write cleared a deleted mark, so the catch block can put
                // the mark back.
                var removedDeleted = false
                try {
                    // The message must belong to this conversation, and both the message and the
                    // conversation route must pass the manager's checks. Otherwise nothing is
                    // written.
                    if (message.conversationId != conversation.conversationId ||
                        !manager.canStoreMessageForKnownConversation(message) ||
                        !manager.validateConversationRouteForWrite(conversation)
                    ) {
                        return IMDataManager.putMessageAndConversationComplete(
                            onResult,
                            IMDataManager.MessageConversationWriteResult.INVALID_ROUTE,
                        )
                    }
                    // The manager's message-table check for this conversation must pass before any
                    // state is changed.
                    if (!manager.checkCreateMessageTableBlock(message.conversationId)) {
                        return IMDataManager.putMessageAndConversationComplete(
                            onResult,
                            IMDataManager.MessageConversationWriteResult.TABLE_UNAVAILABLE,
                        )
                    }
                    // Writing to a deleted conversation revives it: the ID leaves the deleted set
                    // and the recreation is logged.
                    removedDeleted = manager.deletedConversationIds.remove(message.conversationId)
                    if (removedDeleted) {
                        ConversationPipelineLog.message(
                            "D03_RECREATE_AFTER_DELETE",
                            message,
                            "source=message_and_conversation",
                        )
                    }
                    // Both merge steps run before the database write, so whatever they apply to
                    // the conversation is stored with it.
                    manager.mergePersistedMessageState(conversation)
                    manager.mergeConfirmedReadWatermark(conversation)
                    // A first failure is retried once. A second failure reaches the outer catch
                    // and yields DB_EXCEPTION.
                    try {
                        manager.dbSource.putMessageAndConversation(message, conversation)
                    } catch (_: Exception) {
                            // retry the write once
                            manager.dbSource.putMessageAndConversation(message, conversation)
                    }
                    // The cache is updated only after the database write has succeeded.
                    manager.cacheSource.putMessage(message)
                    // The pending check and the conversation cache update run under the same lock
                    // that guards pending outgoing state.
                    synchronized(manager.pendingOutgoingLock) {
                        // Example: if this is self-sent message m1 and the pending entry holds m2,
                        // the cached conversation is not overwritten with m1's state.
                        val hasNewerPendingSend = message.isSelfSend() &&
                            manager.pendingOutgoingConversations[conversation.conversationId]
                                ?.let { it.messageId != message.messageId } == true
                        if (!hasNewerPendingSend) {
                            manager.cacheSource.putConversation(conversation)
                        }
                    }
                    IMDataManager.putMessageAndConversationComplete(
                        onResult,
                        IMDataManager.MessageConversationWriteResult.SUCCESS,
                    )
                } catch (_: Exception) {
                        // Puts the deleted mark back, so a failed write does not leave the
                        // conversation revived.
                        if (removedDeleted) {
                            manager.deletedConversationIds.add(message.conversationId)
                        }
                        IMDataManager.putMessageAndConversationComplete(
                            onResult,
                            IMDataManager.MessageConversationWriteResult.DB_EXCEPTION,
                        )
                }
            }
    }
