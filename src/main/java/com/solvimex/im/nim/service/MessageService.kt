/*
 * Declares the message operations that implementations provide: sending and resending, saving
 * locally, querying by id, paging history, loading attachments, deleting, recalling and syncing.
 * Many calls exist in two forms. The Block suffix marks versions that return values or Unit
 * directly, while the others return an RxJava Single or a ResultFuture. History can be paged
 * either from an anchor time or from a MessageHistoryCursor, each with an offset and a
 * SortDirection.
 */
package com.solvimex.im.nim.service

import androidx.annotation.IntRange
import com.solvimex.im.nim.SortDirection
import com.solvimex.im.nim.listener.LoadResultFuture
import com.solvimex.im.nim.listener.RequestCallback
import com.solvimex.im.nim.listener.ResultFuture
import com.solvimex.im.nim.listener.SchedulerCallback
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.MessageHistoryCursor
import io.reactivex.Single

interface MessageService {
    fun sendMessage(msg: IMKitMessage)

    /**
     * The resend flag separates a retry of an existing message from a first send; the
     * three-argument overload adds a callback for the outcome.
     */
    fun sendMessage(msg: IMKitMessage, resend: Boolean)

    fun sendMessage(message: IMKitMessage, resend: Boolean, callback: RequestCallback<IMKitMessage>)

    fun saveMessageToLocal(message: IMKitMessage, notify: Boolean)

    /**
     * The message arrives as a JSON string rather than an IMKitMessage. saveOrDelete is an Int
     * mode whose values the implementation defines, and callback may be null.
     */
    fun saveMessageToLocalAndDB(
        messageJson: String,
        notify: Boolean,
        saveOrDelete: Int,
        clientAccount: String,
        messageId: String,
        callback: SchedulerCallback<IMKitMessage>?
    )

    /**
     * 查询单条消息
     *
     * @param sessionId
     * @param messageId
     * @return
     */
    fun queryMessageById(sessionId: String, messageId: String): Single<IMKitMessage>

    fun queryMessagesByIdBlock(sessionId: String, messageIdList: List<String>): List<IMKitMessage>

    fun queryMessageByIdBlock(sessionId: String, messageId: String): IMKitMessage?

    /**
     * 查询多条消息
     *
     * @param sessionId
     * @param messageIdList
     * @return
     */
    fun queryMessagesById(sessionId: String, messageIdList: List<String>): Single<List<IMKitMessage>>

    /**
     * 分页查询消息列表
     *
     * @param sessionId
     * @param anchorTime
     * @param offset
     * @param direction
     * @return
     */
    fun pullMessageHistory(
        sessionId: String,
        anchorTime: Long,
        offset: Int,
        direction: SortDirection
    ): Single<List<IMKitMessage>>

    fun pullMessageHistoryBlock(
        sessionId: String,
        anchorTime: Long,
        offset: Int,
        direction: SortDirection
    ): List<IMKitMessage>

    /**
     * The IntRange annotation on limit is a lint-time check only and does not reject values
     * outside 0 to 100 at runtime.
     */
    fun pullChatRoomMessageHistory(
        chatRoomId: String,
        startTime: Long,
        endTime: Long,
        @IntRange(from = 0, to = 100) limit: Int,
        reverse: Boolean,
        type: Int
    ): ResultFuture<List<IMKitMessage>>

    /**
     * This overload hands back a LoadResultFuture for tracking the load. The id-based overload
     * below returns nothing.
     */
    fun loadAttachment(message: IMKitMessage): LoadResultFuture

    fun getNetQuality(): Boolean

    fun loadAttachment(sessionId: String, messageId: String)

    fun deleteMessageBlock(sessionId: String, messageId: String)

    fun recallMessage(sessionId: String, messageId: String)

    fun deleteMessage(sessionId: String, messageId: String)

    fun deleteMessages(sessionId: String, messageIdList: List<String>)

    fun deleteMessagesBlock(sessionId: String, messageIdList: List<String>)

    fun deleteAllMessages(sessionId: String)

    fun deleteAllMessagesBlock(sessionId: String)

    /**
     * The completion callback receives an Int produced by the implementation once syncing
     * finishes.
     */
    fun syncMessage(onMessageSyncComplete: (Int) -> Unit)

    /**
     * Cursor-based counterpart of pullMessageHistoryBlock: it pages from a MessageHistoryCursor
     * instead of an anchor timestamp.
     */
    fun pullMessageHistoryBlock(
        sessionId: String,
        msgCursor: MessageHistoryCursor,
        offset: Int,
        direction: SortDirection
    ): List<IMKitMessage>

    fun pullMessageHistory(
        sessionId: String,
        msgCursor: MessageHistoryCursor,
        offset: Int,
        direction: SortDirection
    ): Single<List<IMKitMessage>>
}
