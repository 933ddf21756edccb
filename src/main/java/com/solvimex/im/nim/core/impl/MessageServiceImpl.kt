/*
 * Implements MessageService by handing message deletion, lookup, history paging, sending and
 * attachment loading to the data manager, download helper and event dispatcher held by
 * IMCoreKitManager.instance. Each delete has an async form, whose follow-up work runs inside a
 * SchedulerCallback, and a blocking Block form, which does the same work inline after the delete.
 * The follow-up dispatches a "delete" status change for the removed ids (not for
 * deleteAllMessages) and rebuilds the conversation preview from the newest remaining message. The
 * Single variants wrap their Block counterparts in Single.fromCallable, so nothing runs until
 * subscription.
 */
package com.solvimex.im.nim.core.impl

import com.solvimex.im.nim.SortDirection
import com.solvimex.im.nim.core.IMCoreKitManager
import com.solvimex.im.nim.data.IMDataManager
import com.solvimex.im.nim.listener.LoadResultFuture
import com.solvimex.im.nim.listener.RequestCallback
import com.solvimex.im.nim.listener.ResultFuture
import com.solvimex.im.nim.listener.SchedulerCallback
import com.solvimex.im.nim.listener.SimpleResultFuture
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.MessageHistoryCursor
import com.solvimex.im.nim.service.MessageService
import com.solvimex.im.nim.utils.getMainScheduler
import com.solvimex.im.nim.utils.previewContentFromMessage

import io.reactivex.Single

import java.util.NoSuchElementException

/**
 * Holds no state; each call reads the managers from IMCoreKitManager.instance afresh, so a manager
 * that becomes available later is picked up.
 */
internal class MessageServiceImpl : MessageService {

    /**
     * 更新会话摘要
     * last_message
     * @param conversationId
     */
    private fun updateConversationPreviewContent(conversationId: String) {

        // Without a data manager the whole refresh is skipped silently.
        val imDataManager: IMDataManager =
            IMCoreKitManager.instance.getIMDataManager() ?: return

        //1.读取会话
        val uiConversation: IMConversation =
            imDataManager.getConversationBlock(conversationId) ?: return
        //2.判断是否需要更新会话摘要字段
        if (!IMCoreKitManager.instance.getMsgEffectHelper()
                .conversationNeedUpdatePreview(uiConversation)
        ) {
            // The helper decides whether the preview is stale; if not, the stored conversation is
            // left as is and no change event is sent.
            return
        }

        //3.查询最新的一条消息
        val latestMessage: IMKitMessage? =
            imDataManager.getRecentMessageBlock(conversationId)

        // When the conversation is now empty, updateTime keeps its old value, while lastMessage
        // becomes null and the preview is built from null.
        if (latestMessage != null) {
            uiConversation.updateTime = latestMessage.getUpdateTime()
        }
        uiConversation.lastMessage = latestMessage
        uiConversation.previewMessage = previewContentFromMessage(latestMessage)
        //4.保存到数据库
        IMCoreKitManager.instance.getIMEventDispatcher()
            ?.dispatchConversationChange(uiConversation)

        // The change event goes out before putConversation, so listeners can observe the new
        // preview before it is stored.
        imDataManager.putConversation(uiConversation)

    }


    override fun deleteAllMessages(conversationId: String) {
        val imDataManager = IMCoreKitManager.instance.getIMDataManager() ?: return

        // The preview refresh runs in the completion callback; unlike the other deletes, no
        // "delete" status event is sent here.
        imDataManager.deleteAllMessages(
            conversationId,
            SchedulerCallback<String> {
                updateConversationPreviewContent(conversationId)
            }
        )
    }

    override fun deleteAllMessagesBlock(conversationId: String) {
        val imDataManager = IMCoreKitManager.instance.getIMDataManager()
        // With no data manager nothing is deleted, yet the preview refresh still runs and returns
        // at its own null check.
        imDataManager?.deleteAllMessagesBlock(conversationId)
        updateConversationPreviewContent(conversationId)
    }

    override fun deleteMessage(conversationId: String, msgId: String) {
        val imDataManager = IMCoreKitManager.instance.getIMDataManager() ?: return

        imDataManager.deleteMessage(
            conversationId,
            msgId,
            SchedulerCallback<String> {
                // Listeners get the single removed id wrapped in a one-element list.
                IMCoreKitManager.instance.getIMEventDispatcher()?.dispatchMsgStatusCustomChange(
                    "delete",
                    listOf(msgId)
                )
                updateConversationPreviewContent(conversationId)
            }
        )
    }

    override fun deleteMessageBlock(conversationId: String, msgId: String) {
        val imDataManager = IMCoreKitManager.instance.getIMDataManager()
        imDataManager?.deleteMessageBlock(conversationId, msgId)
        IMCoreKitManager.instance.getIMEventDispatcher()?.dispatchMsgStatusCustomChange(
            "delete",
            listOf(msgId)
        )
        updateConversationPreviewContent(conversationId)
    }

    override fun deleteMessages(conversationId: String, msgIds: List<String>) {
        val imDataManager = IMCoreKitManager.instance.getIMDataManager() ?: return

        imDataManager.deleteMessages(
            conversationId,
            msgIds,
            SchedulerCallback<List<String>> {
                IMCoreKitManager.instance.getIMEventDispatcher()?.dispatchMsgStatusCustomChange(
                    "delete",
                    msgIds
                )
                updateConversationPreviewContent(conversationId)
            }
        )
    }

    override fun deleteMessagesBlock(conversationId: String, msgIds: List<String>) {
        val imDataManager = IMCoreKitManager.instance.getIMDataManager()
        imDataManager?.deleteMessagesBlock(conversationId, msgIds)
        IMCoreKitManager.instance.getIMEventDispatcher()?.dispatchMsgStatusCustomChange(
            "delete",
            msgIds
        )
        updateConversationPreviewContent(conversationId)
    }

    override fun getNetQuality(): Boolean {
        return IMCoreKitManager.instance.getNetQuality()
    }

    override fun loadAttachment(conversationId: String, msgId: String) {
        val imDataManager = IMCoreKitManager.instance.getIMDataManager() ?: return

        // The callback is bound to getMainScheduler(), so the attachment load starts on that
        // scheduler; a null lookup result is ignored.
        imDataManager.getMessage(
            conversationId,
            msgId,
            SchedulerCallback<IMKitMessage>(getMainScheduler()) { message ->
                if (null != message) {
                    // Calls the LoadResultFuture overload and discards its future, so this path
                    // gives the caller no progress or result.
                    loadAttachment(message)
                }
            }
        )
    }

    override fun pullChatRoomMessageHistory(
        conversationId: String,
        startTime: Long,
        endTime: Long,
        limit: Int,
        oldDirection: Boolean,
        type: Int
    ): ResultFuture<List<IMKitMessage>> {
        // The empty future is handed to the core manager as `this` and returned at once; the core
        // manager fills it, possibly after this returns.
        return SimpleResultFuture<List<IMKitMessage>>().apply {
            IMCoreKitManager.instance.pullChatRoomMessageHistory(
                conversationId,
                startTime,
                endTime,
                limit,
                oldDirection,
                this,
                type
            )
        }
    }

    override fun pullMessageHistory(
        conversationId: String,
        anchorTime: Long,
        limit: Int,
        direct: SortDirection
    ): Single<List<IMKitMessage>> {
        // Deferred; the blocking query runs on whatever scheduler the subscriber subscribes on.
        return Single.fromCallable {
            pullMessageHistoryBlock(
                conversationId, anchorTime, limit, direct
            )
        }
    }

    override fun pullMessageHistoryBlock(
        conversationId: String,
        anchorTime: Long,
        limit: Int,
        direct: SortDirection
    ): List<IMKitMessage> {
        // A missing data manager yields an empty list, the same as a conversation with no history.
        return IMCoreKitManager.instance.getIMDataManager()
            ?.getHistoryMessagesBlock(conversationId, anchorTime, limit, direct, true)
            ?: emptyList()
    }

    override fun queryMessageById(conversationId: String, msgId: String): Single<IMKitMessage> {
        return Single.fromCallable {
            val message = queryMessageByIdBlock(conversationId, msgId)
            if (message == null) {
                // A Single cannot emit null, so a missing message becomes an error naming the
                // msgId.
                throw NoSuchElementException("未找到消息：$msgId")
            } else {
                message
            }
        }

    }

    override fun queryMessageByIdBlock(conversationId: String, msgId: String): IMKitMessage? {
        return IMCoreKitManager.instance.getIMDataManager()?.getMessageBlock(
            conversationId,
            msgId
        )
    }

    override fun queryMessagesById(
        conversationId: String,
        msgIds: List<String>
    ): Single<List<IMKitMessage>> {
        return Single.fromCallable {
            queryMessagesByIdBlock(conversationId, msgIds)
        }
    }

    override fun queryMessagesByIdBlock(
        conversationId: String,
        msgIds: List<String>
    ): List<IMKitMessage> {
        // Missing ids are up to getMessagesBlock; a missing data manager gives an empty list.
        return IMCoreKitManager.instance.getIMDataManager()?.getMessagesBlock(
            conversationId,
            msgIds
        ) ?: emptyList()
    }

    override fun recallMessage(conversationId: String, msgId: String) {
        val imDataManager = IMCoreKitManager.instance.getIMDataManager() ?: return
        // The callback has no scheduler argument here, unlike loadAttachment(conversationId,
        // msgId).
        imDataManager.getMessage(
            conversationId,
            msgId,
            SchedulerCallback<IMKitMessage> { message ->
                if (null != message) {
                    // The recall is started from the loaded message object itself.
                    message.recallMessage()
                }
            }
        )
    }

    override fun saveMessageToLocal(message: IMKitMessage, notify: Boolean) {
        // Same core call as sendMessage, but with true as the second argument where the send paths
        // pass false.
        IMCoreKitManager.instance.sendMessage(message, true, notify)
    }

    override fun saveMessageToLocalAndDB(
        json: String,
        allowSystem: Boolean,
        chatType: Int,
        conversationId: String,
        updateSessionId: String,
        callback: SchedulerCallback<IMKitMessage>?
    ) {
        IMCoreKitManager.instance
            .saveMessageToLocalAndDB(
                json,
                allowSystem,
                chatType,
                conversationId,
                updateSessionId,
                callback
            )
    }

    override fun sendMessage(message: IMKitMessage) {
        // Same as sendMessage(message, false).
        IMCoreKitManager.instance.sendMessage(message, false, false)
    }

    override fun syncMessage(onResult: (Int) -> Unit) {
        // Result codes reach the caller only through onResult.
        return IMCoreKitManager.instance.syncMessage(onResult)
    }

    override fun loadAttachment(message: IMKitMessage): LoadResultFuture {
        // When no download helper exists, a fresh LoadResultFuture is returned.
        return IMCoreKitManager.instance.getDownloadHelper()?.downloadAttachByMessage(message)
            ?: LoadResultFuture()
    }


    override fun pullMessageHistory(
        conversationId: String,
        cursor: MessageHistoryCursor,
        limit: Int,
        direct: SortDirection
    ): Single<List<IMKitMessage>> {
        return Single.fromCallable {
            pullMessageHistoryBlock(
                conversationId, cursor, limit, direct
            )
        }
    }

    override fun pullMessageHistoryBlock(
        conversationId: String,
        cursor: MessageHistoryCursor,
        limit: Int,
        direct: SortDirection
    ): List<IMKitMessage> {
        // The cursor supplies both the anchor time and the message id; the extra id argument is
        // all that separates this from the time-only overload.
        return IMCoreKitManager.instance.getIMDataManager()
            ?.getHistoryMessagesBlock(
                conversationId,
                cursor.sendTime,
                limit,
                direct,
                true,
                cursor.messageId
            ) ?: emptyList()
    }

    override fun sendMessage(message: IMKitMessage, notify: Boolean) {
        IMCoreKitManager.instance.sendMessage(message, false, notify)
    }

    override fun sendMessage(
        message: IMKitMessage,
        notify: Boolean,
        callback: RequestCallback<IMKitMessage>
    ) {
        // The only send path that passes a callback through to the core manager.
        IMCoreKitManager.instance.sendMessage(message, false, notify, callback)

    }

}
