/*
 * Implements the message service by forwarding each call to the IMCoreKit singleton and its data
 * manager, event dispatcher and download and effect helpers. Queries come as blocking "Block"
 * methods that return directly, and as RxJava Single wrappers that run those blocking methods
 * lazily on subscription. Deletions remove messages through the data manager, announce the removed
 * ids as a "delete" status change, then rebuild the conversation preview from its newest remaining
 * message. When imDataManager is null, its calls are skipped and the blocking list queries return
 * an empty list.
 */
package cn.ixtelix.uki.nim.core.impl

import cn.ixtelix.uki.nim.SortDirection
import cn.ixtelix.uki.nim.core.IMCoreKit
import cn.ixtelix.uki.nim.listener.LoadResultFuture
import cn.ixtelix.uki.nim.listener.RequestCallback
import cn.ixtelix.uki.nim.listener.ResultFuture
import cn.ixtelix.uki.nim.listener.SchedulerCallback
import cn.ixtelix.uki.nim.listener.SimpleResultFuture
import cn.ixtelix.uki.nim.message.IMKitMessage
import cn.ixtelix.uki.nim.service.MessageService
import cn.ixtelix.uki.nim.utils.getMainScheduler
import cn.ixtelix.uki.nim.utils.previewContentFromMessage

import io.reactivex.Single

class MessageServiceImpl : MessageService {
    override fun getNetQuality(): Boolean {
        return IMCoreKit.netQuality
    }

    override fun sendMessage(message: IMKitMessage, notify: Boolean) {
        // The second argument is false here, while saveMessageToLocal passes true to the same
        // call, so that flag is what separates sending from saving locally.
        IMCoreKit.sendMessage(message, false, notify)
    }

    override fun sendMessage(message: IMKitMessage, notify: Boolean, callback: RequestCallback<IMKitMessage>) {
        IMCoreKit.sendMessage(message, false, notify, callback)
    }

    override fun sendMessage(message: IMKitMessage) {
        // This overload always passes notify as false.
        IMCoreKit.sendMessage(message, false, false)
    }

    override fun saveMessageToLocal(message: IMKitMessage, notify: Boolean) {
        IMCoreKit.sendMessage(message, true, notify)
    }

    override fun saveMessageToLocalAndDB(json: String, allowSystem: Boolean, chatType: Int, conversationId: String, updateSessionId: String, callback: SchedulerCallback<IMKitMessage>?) {
        IMCoreKit.saveMessageToLocalAndDB(json, allowSystem, chatType, conversationId, updateSessionId, callback)
    }

    override fun loadAttachment(message: IMKitMessage): LoadResultFuture {
        return IMCoreKit.downloadHelper.downloadAttachByMessage(message)
    }

    override fun loadAttachment(conversationId: String, msgId: String) {
        // The lookup is asynchronous and its result is delivered on the main scheduler; if no
        // message is found, no download starts, and the LoadResultFuture from the other overload
        // is discarded.
        IMCoreKit.imDataManager?.getMessage(conversationId, msgId, SchedulerCallback(scheduler = getMainScheduler(), next = {
            it?.let {
                loadAttachment(it)
            }
        }))
    }

    override fun recallMessage(conversationId: String, msgId: String) {
        // If the message is not found, the callback receives null and nothing is recalled.
        IMCoreKit.imDataManager?.getMessage(conversationId, msgId, SchedulerCallback(next = {
            it?.recallMessage()
        }))
    }

    override fun pullMessageHistory(conversationId: String, anchorTime: Long, limit: Int, direct: SortDirection): Single<List<IMKitMessage>> {
        // fromCallable defers the blocking query until subscription and runs it on the subscribing
        // thread, so callers choose a scheduler with subscribeOn.
        return Single.fromCallable {
            pullMessageHistoryBlock(conversationId, anchorTime, limit, direct)
        }
    }

    override fun pullChatRoomMessageHistory(conversationId: String, startTime: Long, endTime: Long, limit: Int, oldDirection: Boolean, type: Int): ResultFuture<List<IMKitMessage>> {
        // The future is handed to IMCoreKit, which fills it with the history, and the same
        // instance is returned to the caller.
        val future = SimpleResultFuture<List<IMKitMessage>>()
        IMCoreKit.pullChatRoomMessageHistory(conversationId, startTime, endTime, limit, oldDirection, future, type)
        return future
    }

    override fun pullMessageHistoryBlock(conversationId: String, anchorTime: Long, limit: Int, direct: SortDirection): List<IMKitMessage> {
        // A missing data manager yields an empty list rather than an error, so callers cannot tell
        // it apart from a conversation with no history.
        return IMCoreKit.imDataManager?.getHistoryMessagesBlock(conversationId, anchorTime, limit, direct, true) ?: emptyList()
    }

    override fun queryMessageById(conversationId: String, msgId: String): Single<IMKitMessage> {
        // An RxJava 2 Single cannot emit null, so a missing message fails with
        // NoSuchElementException.
        return Single.fromCallable {
            queryMessageByIdBlock(conversationId, msgId) ?: throw NoSuchElementException("未找到消息：$msgId")
        }
    }

    override fun queryMessageByIdBlock(conversationId: String, msgId: String): IMKitMessage? {
        return IMCoreKit.imDataManager?.getMessageBlock(conversationId, msgId)
    }

    override fun queryMessagesById(conversationId: String, msgIds: List<String>): Single<List<IMKitMessage>> {
        return Single.fromCallable {
            queryMessagesByIdBlock(conversationId, msgIds)
        }
    }

    override fun queryMessagesByIdBlock(conversationId: String, msgIds: List<String>): List<IMKitMessage> {
        return IMCoreKit.imDataManager?.getMessagesBlock(conversationId, msgIds) ?: emptyList()
    }

    override fun deleteMessageBlock(conversationId: String, msgId: String) {
        IMCoreKit.imDataManager?.deleteMessageBlock(conversationId, msgId)
        // The event is dispatched after the delete and before the preview refresh, and it is sent
        // even when imDataManager is null.
        IMCoreKit.imEventDispatcher.dispatchMsgStatusCustomChange("delete", listOf(msgId))
        updateConversationPreviewContent(conversationId)
    }

    override fun deleteMessagesBlock(conversationId: String, msgIds: List<String>) {
        IMCoreKit.imDataManager?.deleteMessagesBlock(conversationId, msgIds)
        IMCoreKit.imEventDispatcher.dispatchMsgStatusCustomChange("delete", msgIds)
        updateConversationPreviewContent(conversationId)
    }

    override fun deleteMessage(conversationId: String, msgId: String) {
        // In the asynchronous variant, the event and the preview refresh run only in the callback,
        // after the data manager reports the deletion done.
        IMCoreKit.imDataManager?.deleteMessage(conversationId, msgId, SchedulerCallback(next = {
            IMCoreKit.imEventDispatcher.dispatchMsgStatusCustomChange("delete", listOf(msgId))
            updateConversationPreviewContent(conversationId)
        }))
    }

    override fun deleteMessages(conversationId: String, msgIds: List<String>) {
        IMCoreKit.imDataManager?.deleteMessages(conversationId, msgIds, SchedulerCallback(next = {
            IMCoreKit.imEventDispatcher.dispatchMsgStatusCustomChange("delete", msgIds)
            updateConversationPreviewContent(conversationId)
        }))
    }


    override fun deleteAllMessagesBlock(conversationId: String) {
        IMCoreKit.imDataManager?.deleteAllMessagesBlock(conversationId)
        updateConversationPreviewContent(conversationId)
    }

    private fun updateConversationPreviewContent(conversationId: String) {
        IMCoreKit.imDataManager?.apply {
            // An unknown conversation ends the update here, with no event and no write.
            val conversationBlock = getConversationBlock(conversationId) ?: return
            if (IMCoreKit.msgEffectHelper.conversationNeedUpdatePreview(conversationBlock)) {
                // If every message was deleted, this is null: updateTime keeps its old value while
                // lastMessage becomes null and the preview is built from null.
                val recentMessageBlock = getRecentMessageBlock(conversationId)
                recentMessageBlock?.also {
                    conversationBlock.updateTime = it.updateTime
                }
                conversationBlock.lastMessage = recentMessageBlock
                conversationBlock.previewMessage = previewContentFromMessage(recentMessageBlock)
                // Listeners get the same updated object before putConversation stores it.
                IMCoreKit.imEventDispatcher.dispatchConversationChange(conversationBlock)
                putConversation(conversationBlock)
            }
        }
    }

    override fun deleteAllMessages(conversationId: String) {
        IMCoreKit.imDataManager?.deleteAllMessages(conversationId, SchedulerCallback(next = {
            updateConversationPreviewContent(conversationId)
        }))
    }

    /**
     * 同步消息
     * @param onResult (Int) -> Unit
     */
    override fun syncMessage(onResult: (Int) -> Unit) {
        // The wrapper lambda only forwards the Int result to the caller's callback.
        IMCoreKit.syncMessage(onResult = {
            onResult(it)
        })
    }
}
