/*
 * Declares the storage contract for conversations and messages: opening, closing, table creation,
 * reading, writing, updating and deleting each kind of record, plus raw SQL query and exec paths.
 * The interface holds no state and sets no call order itself.
 */
package com.solvimex.im.nim.data.listener

import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMKitMessage

interface IMDbSourceListener {
    /**
     * The Boolean result lets callers tell whether opening succeeded.
     */
    fun openDb(): Boolean
    fun closeDb()
    fun createMessageTable(tableName: String): Boolean
    fun getAllConversations(): List<IMConversation>
    fun getConversationsByType(type: Int): List<IMConversation>
    fun getConversation(id: String): IMConversation?
    fun getConversations(ids: List<String>): List<IMConversation>
    fun putConversation(conversation: IMConversation)
    fun putConversations(conversations: List<IMConversation>)
    fun updateConversation(conversation: IMConversation)
    fun updateConversations(conversations: List<IMConversation>)
    /**
     * withMessage lets one call also cover a conversation's messages, as the flag's presence in
     * the signature implies.
     */
    fun deleteConversation(conversationId: String, withMessage: Boolean)
    fun deleteConversations(conversationIds: List<String>, withMessage: Boolean)
    /**
     * The SQL text and its values arrive separately, so the values can be bound as positional
     * arguments rather than spliced into the statement.
     */
    fun queryConversationsBySQL(sql: String, bindArgs: Array<Any>): List<IMConversation>
    fun queryConversationBySQL(sql: String, bindArgs: Array<Any>): IMConversation?
    fun execConversationBySQL(sql: String, bindArgs: Array<Any>)

    fun getMessage(conversationId: String, msgId: String): IMKitMessage?
    fun getMessages(conversationId: String, msgIds: List<String>): List<IMKitMessage>
    fun getHistoryMessages(conversationId: String, anchorTime: Long, limit: Int): List<IMKitMessage>
    /**
     * Returns null when there is nothing to return.
     */
    fun getRecentMessage(conversationId: String): IMKitMessage?
    fun getUnreadCount(conversationId: String, msgId: String?): Int?
    fun getReadMsgId(conversationId: String, unReadCount: Int): Pair<String?, Int>
    fun deleteAllMessages(conversationId: String)
    fun deleteMessage(message: IMKitMessage)
    fun deleteMessages(messages: List<IMKitMessage>)
    fun putMessage(message: IMKitMessage)
    fun putMessages(messages: List<IMKitMessage>)
    fun updateMessage(message: IMKitMessage)
    fun updateMessages(messages: List<IMKitMessage>)
    /**
     * Takes a message and its conversation in one call, so an implementation can write both
     * together.
     */
    fun putMessageAndConversation(message: IMKitMessage, conversation: IMConversation)
    fun queryMessagesBySQL(sql: String, bindArgs: Array<Any>): List<IMKitMessage>
    fun queryMessageBySQL(sql: String, bindArgs: Array<Any>): IMKitMessage?
    fun execMessageBySQL(sql: String, bindArgs: Array<Any>)
}
