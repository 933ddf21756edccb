/*
 * Declares what a database source must supply for conversations and their messages. This covers
 * opening the database, creating a message table by name, and reading records by id, id list,
 * type, anchor time or raw SQL with bind arguments. It also covers updating, putting and deleting
 * either one record or a list of records. The code here only states signatures, so results,
 * ordering and error handling are left to each implementer.
 */
package cn.ixtelix.uki.nim.data.listener

import cn.ixtelix.uki.nim.message.IMConversation
import cn.ixtelix.uki.nim.message.IMKitMessage

interface IMDbSourceListener {

    fun createMessageTable(tableName: String)

    fun openDb()

    /**
     * Single lookups return a nullable value for the no-match case, while the list forms return a
     * List that callers handle as possibly empty.
     */
    fun getConversation(id: String): IMConversation?

    fun getConversations(ids: List<String>): List<IMConversation>

    fun getAllConversations(): List<IMConversation>

    /**
     * The SQL text and its bindArgs are passed through together as a vararg-compatible array. The
     * list and single variants differ only in how many IMConversation results they return.
     */
    fun queryConversationsBySQL(sql: String, bindArgs: Array<out Any>): List<IMConversation>

    fun queryConversationBySQL(sql: String, bindArgs: Array<out Any>): IMConversation?

    fun execConversationBySQL(sql: String, bindArgs: Array<out Any>)

    fun getConversationsByType(type: Int): List<IMConversation>

    fun updateConversation(conversation: IMConversation)

    fun updateConversations(conversations: List<IMConversation>)

    fun putConversation(conversation: IMConversation)

    fun putConversations(conversations: List<IMConversation>)

    fun deleteConversation(conversationId: String, withMessage: Boolean)

    fun deleteConversations(conversationIds: List<String>, withMessage: Boolean)

    /**
     * msgId may be null, and the count itself is nullable, so callers must handle a missing
     * result.
     */
    fun getUnreadCount(conversationId: String, msgId: String?): Int?

    fun getReadMsgId(conversationId: String, unReadCount: Int): Pair<String?, Int>


    fun getRecentMessage(conversationId: String): IMKitMessage?

    fun getMessage(conversationId: String, msgId: String): IMKitMessage?

    fun getMessages(conversationId: String, msgIds: List<String>): List<IMKitMessage>

    /**
     * Paging is driven by an anchorTime and a limit. The implementation decides which side of the
     * anchor is read and in what order.
     */
    fun getHistoryMessages(conversationId: String, anchorTime: Long, limit: Int): List<IMKitMessage>

    fun updateMessage(message: IMKitMessage)

    fun updateMessages(messages: List<IMKitMessage>)

    fun putMessage(message: IMKitMessage)

    fun putMessages(messages: List<IMKitMessage>)

    fun deleteMessage(message: IMKitMessage)

    fun deleteAllMessages(conversationId: String)

    fun deleteMessages(messages: List<IMKitMessage>)

    fun queryMessagesBySQL(sql: String, bindArgs: Array<out Any>): List<IMKitMessage>

    fun queryMessageBySQL(sql: String, bindArgs: Array<out Any>): IMKitMessage?

    fun execMessageBySQL(sql: String, bindArgs: Array<out Any>)

}
