/*
 * Keeps one account's IM conversations, messages and in-progress dial messages by pairing an
 * in-memory IMCacheSource with a LocalIMDbSource database. Most operations come in two forms: an
 * async form that schedules the matching Block method on the database read or write thread and
 * calls the optional callback there, and the Block form that runs on the caller's thread. Empty
 * inputs answer at once on the caller's thread. Reads try the cache first, fall back to the
 * database and refill the cache, while writes go to the database and then to the cache. Dial
 * messages live in two maps touched only under the instance monitor.
 */
package cn.ixtelix.uki.nim.data

import android.content.Context
import androidx.collection.ArrayMap
import cn.ixtelix.uki.nim.SortDirection
import cn.ixtelix.uki.nim.core.IMCoreKit
import cn.ixtelix.uki.nim.data.cache.IMCacheSource
import cn.ixtelix.uki.nim.data.room.LocalIMDbSource
import cn.ixtelix.uki.nim.listener.SchedulerCallback
import cn.ixtelix.uki.nim.message.IMConversation
import cn.ixtelix.uki.nim.message.IMKitDialMessage
import cn.ixtelix.uki.nim.message.IMKitMessage
import cn.ixtelix.uki.nim.message.utils.ConversationType
import cn.ixtelix.uki.nim.utils.generateMessage
import cn.ixtelix.uki.nim.utils.previewContentFromMessage
import cn.ixtelix.uki.nim.utils.scheduleDbReadThread
import cn.ixtelix.uki.nim.utils.scheduleDbWriteThread
import com.blankj.utilcode.util.LogUtils
import java.util.concurrent.CopyOnWriteArraySet

class IMDataManager(
    context: Context,
    private val account: String,
    private val onlyOpen: Boolean = false
) {
    companion object {
        /**
         * Log tag used by getConversationsByTypeBlock.
         */
        const val TAG = "MainViewModelV2"
    }

    /**
     * Set once by release() and never reset. checkAccountAvailable reports false afterwards, and
     * searchAllPendingMessages drops its result if this is set when the query returns.
     */
    internal var release = false
        private set
    private val cacheSource: IMCacheSource = IMCacheSource()
    private val dbSource: LocalIMDbSource = LocalIMDbSource(context, account)
    /**
     * Names of message tables already created in this session, so checkCreateMessageTableBlock
     * issues createMessageTable only once per table. Deleting a conversation with its messages
     * removes the name so the table is created again on next use.
     */
    private val msgTableCache = CopyOnWriteArraySet<String>()
    private val dialMessageCache = ArrayMap<String, IMKitDialMessage>()
    /**
     * Dial messages flagged as exceptional, keyed by voiceId. putExceptionDialMessage adds an
     * entry and isExceptionDialMessage consumes it.
     */
    private val dialMessageExceptionCache = ArrayMap<String, IMKitDialMessage>()

    /**
     * Opening is scheduled on the read thread, so it is queued behind any earlier read work rather
     * than finishing before the constructor returns.
     */
    init {
        scheduleDbReadThread {
            dbSource.openDb()
        }
    }

    /**
     * Fills in live data for a non-room conversation when autoSync is set, and returns the same
     * object either way. lastMessage is overwritten even with null, but updateTime changes only
     * when a recent message exists. Preview and unread count are recomputed only when
     * msgEffectHelper says the preview needs updating.
     */
    private fun IMConversation.syncConversationInfo(autoSync: Boolean):IMConversation {
        if (autoSync && this.type != ConversationType.ROOM) {
            this.checkDraftContent()
            val lastMsg = getRecentMessageBlock(this.conversationId)
            if (lastMsg != null) {
                this.updateTime = lastMsg.updateTime
            }
            this.lastMessage = lastMsg

            if (IMCoreKit.msgEffectHelper.conversationNeedUpdatePreview(this)) {
                syncPreviewAndUnreadBlock(this)
            }
        }
        return this
    }

    /**
     * Lets a caller decide whether this manager can be reused. Both the account and the onlyOpen
     * mode must match. For example, the same account with a different onlyOpen returns false.
     */
    fun checkAccountAvailable(account: String, onlyOpen: Boolean): Boolean {
        if (release) {
            return false
        }
        return this.onlyOpen == onlyOpen && this.account == account
    }

    fun checkCreateMessageTable(conversationId: String, callback: SchedulerCallback<String>? = null) {
        scheduleDbWriteThread {
            checkCreateMessageTableBlock(conversationId)
            callback?.invoke(conversationId)
        }
    }

    /**
     * Builds the table name from the conversation id, so "abc" becomes IM_CHAT_MESSAGE_abc. The
     * set is consulted first, so a repeated call for the same id does not touch the database.
     */
    fun checkCreateMessageTableBlock(conversationId: String) {
        val table = "IM_CHAT_MESSAGE_$conversationId"
        if (msgTableCache.contains(table).not()) {
            dbSource.createMessageTable(table)
            msgTableCache.add(table)
        }
    }

    fun deleteAllMessages(
        conversationId: String, callback: SchedulerCallback<String>? = null
    ) {
        scheduleDbWriteThread {
            deleteAllMessagesBlock(conversationId)
            callback?.invoke(conversationId)
        }
    }

    /**
     * The database is cleared before the cache, so a read that misses the cache afterwards cannot
     * reload the deleted rows.
     */
    fun deleteAllMessagesBlock(conversationId: String) {
        dbSource.deleteAllMessages(conversationId)
        cacheSource.deleteAllMessages(conversationId)
    }

    fun deleteConversation(
        conversationId: String,
        withMessage: Boolean,
        callback: SchedulerCallback<String>? = null
    ) {
        scheduleDbWriteThread {
            deleteConversationBlock(conversationId, withMessage)
            callback?.invoke(conversationId)
        }
    }

    /**
     * Forgetting the table name makes the next checkCreateMessageTableBlock call recreate the
     * table that the database delete may have dropped.
     */
    fun deleteConversationBlock(conversationId: String, withMessage: Boolean) {
        if (withMessage) {
            msgTableCache.remove("IM_CHAT_MESSAGE_$conversationId")
        }
        dbSource.deleteConversation(conversationId, withMessage)
        cacheSource.deleteConversation(conversationId, withMessage)
    }

    fun deleteConversations(
        conversationIds: List<String>,
        withMessage: Boolean,
        callback: SchedulerCallback<List<String>>? = null
    ) {
        if (conversationIds.isEmpty()) {
            callback?.invoke(conversationIds)
            return
        }
        scheduleDbWriteThread {
            deleteConversationsBlock(conversationIds, withMessage)
            callback?.invoke(conversationIds)
        }
    }

    fun deleteConversationsBlock(conversationIds: List<String>, withMessage: Boolean) {
        if (conversationIds.isEmpty()) {
            return
        }
        // Works on a snapshot so later changes to the caller's list cannot alter the set being
        // deleted partway through.
        val list = conversationIds.toList()  // copy
        for (cid in list) {
            msgTableCache.remove("IM_CHAT_MESSAGE_$cid")
        }
        dbSource.deleteConversations(list, withMessage)
        cacheSource.deleteConversations(list, withMessage)
    }

    fun deleteMessage(
        conversationId: String, msgId: String, callback: SchedulerCallback<String>? = null
    ) {
        scheduleDbWriteThread {
            deleteMessageBlock(conversationId, msgId)
            callback?.invoke(msgId)
        }
    }

    fun deleteMessageBlock(conversationId: String, msgId: String) {
        // The database delete takes a message object, so one is built from the two ids.
        dbSource.deleteMessage(generateMessage(conversationId, msgId))
        cacheSource.deleteMessage(conversationId, msgId)
    }

    fun deleteMessages(
        conversationId: String,
        msgIds: List<String>,
        callback: SchedulerCallback<List<String>>? = null
    ) {
        if (msgIds.isEmpty()) {
            callback?.invoke(msgIds)
            return
        }
        scheduleDbWriteThread {
            deleteMessagesBlock(conversationId, msgIds)
            callback?.invoke(msgIds)
        }
    }

    /**
     * Same database-then-cache order as deleteMessageBlock, applied to a snapshot of the ids.
     */
    fun deleteMessagesBlock(conversationId: String, msgIds: List<String>) {
        if (msgIds.isEmpty()) {
            return
        }
        val list = msgIds.toList()
        dbSource.deleteMessages(list.map { generateMessage(conversationId, it) })
        cacheSource.deleteMessages(conversationId, list)
    }

    @Synchronized
    fun findDial(predicate: (msg: IMKitDialMessage) -> Boolean): IMKitDialMessage? {
        // Sorting by sendTs descending makes the newest matching dial win. With sendTs 100 and 300
        // both matching, the 300 one is returned.
        return dialMessageCache.values.sortedByDescending { it.sendTs }.firstOrNull(predicate)
    }

    @Synchronized
    fun finishAllDial(finish: (msg: IMKitDialMessage) -> Unit) {
        for (msg in dialMessageCache.values) {
            finish(msg)
        }
    }

    fun getConversation(
        conversationId: String, autoSync: Boolean = true, callback: SchedulerCallback<IMConversation?>
    ) {
        scheduleDbReadThread {
            callback.invoke(getConversationBlock(conversationId, autoSync))
        }
    }

    /**
     * A cache hit is returned as-is without syncing. On a database hit the conversation is synced,
     * then with autoSync it is saved to database and cache via the async putConversation. Without
     * autoSync it goes only into the cache. A database miss returns null and caches nothing.
     */
    fun getConversationBlock(conversationId: String, autoSync: Boolean = true): IMConversation? {
        val conversationCache = getConversationByCache(conversationId)
        if (conversationCache != null) {
            return conversationCache
        }
        val conversationDb = dbSource.getConversation(conversationId) ?: return null
        val syncDb = conversationDb.syncConversationInfo(autoSync)
        if (autoSync) {
            putConversation(syncDb)
        } else {
            cacheSource.putConversation(syncDb)
        }
        return syncDb
    }

    /**
     * Bypasses the cache, always syncs, and stores nothing.
     */
    fun getConversationByBb(conversationId: String): IMConversation? {
        return dbSource.getConversation(conversationId)?.syncConversationInfo(true)
    }

    fun getConversationByCache(conversationId: String): IMConversation? {
        return cacheSource.getConversation(conversationId)
    }

    // 设置 this.lastMessage, this.previewMessage, this.unReadCount
    fun getConversations(
        conversationIds: List<String>,
        autoSync: Boolean = true,
        callback: SchedulerCallback<List<IMConversation>>
    ) {
        if (conversationIds.isEmpty()) {
            callback.invoke(emptyList())
            return
        }
        scheduleDbReadThread {
            callback.invoke(getConversationsBlock(conversationIds, autoSync))
        }
    }

    fun getConversationsBlock(
        conversationIds: List<String>,
        autoSync: Boolean = true
    ): List<IMConversation> {
        if (conversationIds.isEmpty()) {
            return emptyList()
        }
        // Snapshot of the ids, used for both the size check and the database query.
        val list = conversationIds.toList()
        val mapCache = cacheSource.getConversations(list)
        // The cache answer is used only when it covers every requested id. A single miss makes the
        // whole batch reload from the database.
        if (mapCache.size == list.size) {
            return mapCache.toList()
        }
        val result = dbSource.getConversations(list).map { it.syncConversationInfo(autoSync) }
        if (autoSync) {
            putConversations(result)
        } else {
            cacheSource.putConversations(result)
        }
        return result.toList()
    }

    // 设置 this.lastMessage, this.previewMessage, this.unReadCount
    fun getConversationsByType(
        type: Int, autoSync: Boolean = true, callback: SchedulerCallback<List<IMConversation>>
    ) {
        scheduleDbReadThread {
            callback.invoke(getConversationsByTypeBlock(type, autoSync))
        }
    }

    /**
     * Returns every conversation of the type in database order, but with autoSync only the first
     * 30 are synced before returning. For example, with 45 conversations, indexes 0 to 29 are
     * synced now and 15 are queued. The queued objects are the same ones in the returned list, so
     * the background task later mutates them in place, saves them and dispatches a "syncInfo"
     * change listing their ids.
     */
    fun getConversationsByTypeBlock(type: Int, autoSync: Boolean = true): List<IMConversation> {
        val list = dbSource.getConversationsByType(type)
        LogUtils.F(TAG, "conversation size by dbSource ${list.size}")
        val syncedList = mutableListOf<IMConversation>()
        val asyncCache = mutableListOf<IMConversation>()
        // the first 30 are synced right away, the rest in the background
        for ((index, value) in list.withIndex()) {
            val cid = if (autoSync && index < 30) {
                value.syncConversationInfo(true)
            } else {
                if (autoSync) {
                    asyncCache.add(value)
                }
                value
            }
            syncedList.add(cid)
        }
        if (asyncCache.isNotEmpty()) {
            scheduleDbReadThread {
                val cids = ArrayList<String>(asyncCache.size)
                for (imConversation in asyncCache) {
                    imConversation.syncConversationInfo(true)
                    cids.add(imConversation.conversationId)
                }
                putConversations(asyncCache)
                IMCoreKit.getIMEventDispatcher().dispatchConversationCustomChange(
                    "syncInfo", cids
                )
            }
        }
        // With autoSync only the synced head is saved now, because the queued rest are saved by
        // the background task. Without autoSync nothing was synced and the whole list goes to the
        // cache only.
        if (autoSync) {
            val startIndex = if (syncedList.size <= 30) {
                syncedList
            } else {
                syncedList.subList(0, 30)
            }
            putConversations(startIndex)
        } else {
            cacheSource.putConversations(syncedList)
        }
        return syncedList.toList()
    }

    @Synchronized
    fun getDialMessage(voiceId: String): IMKitDialMessage? {
        return dialMessageCache[voiceId]
    }

    fun getHistoryMessages(
        conversationId: String,
        anchorTime: Long,
        limit: Int,
        direct: SortDirection,
        callback: SchedulerCallback<List<IMKitMessage>>
    ) {
        // Non-positive limits skip the thread hop. The async path always passes isHistory as true,
        // so a database-loaded first page is cached.
        if (limit < 1) {
            callback.invoke(emptyList())
            return
        }
        scheduleDbReadThread {
            callback.invoke(getHistoryMessagesBlock(conversationId, anchorTime, limit, direct, true))
        }
    }

    fun getHistoryMessagesBlock(
        conversationId: String,
        anchorTime: Long,
        limit: Int,
        direct: SortDirection,
        isHistory: Boolean
    ): List<IMKitMessage> {
        if (limit < 1) {
            return emptyList()
        }
        // An anchorTime of 0 means the first page. The cached first page is used only when it
        // holds exactly limit messages, so a short cached page falls back to the database. Later
        // pages always come from the database.
        val history = if (anchorTime == 0L) {
            val cache = cacheSource.getFirstPageHistoryMessages(conversationId, limit)
            if (cache != null && cache.size == limit) {
                cache
            } else {
                val fresh = dbSource.getHistoryMessages(conversationId, anchorTime, limit)
                if (isHistory) {
                    cacheSource.putFirstPageHistoryMessages(fresh)
                }
                fresh
            }
        } else {
            dbSource.getHistoryMessages(conversationId, anchorTime, limit)
        }
        // Ascending order sorts by sendTs, in place when the list is an ArrayList, and then copies
        // it. Any other direction keeps the database order. Either way the caller gets its own
        // list.
        val sorted = if (direct == SortDirection.SORT_ASC) {
            if (history is ArrayList) {
                history.sortBy { it.sendTs }
                history.toList()
            } else {
                history.sortedBy { it.sendTs }
            }
        }
        else history.toList()

        // init lastMessage for the cached conversation
        if (anchorTime == 0L) {
            // For the first page this is the last element when sorting ascending and the first
            // otherwise. With sendTs 100, 200 and 300 ascending, the 300 message is chosen. This
            // only updates a conversation already in the cache.
            getConversationByCache(conversationId)?.lastMessage =
                if (direct == SortDirection.SORT_ASC) { sorted.lastOrNull() } else { sorted.firstOrNull() }
        }
        return sorted
    }

    fun getMessage(
        conversationId: String, msgId: String, callback: SchedulerCallback<IMKitMessage?>
    ) {
        scheduleDbReadThread {
            callback.invoke(getMessageBlock(conversationId, msgId))
        }
    }

    /**
     * Reads through the cache and stores any database hit in it. A miss in both returns null and
     * caches nothing.
     */
    fun getMessageBlock(conversationId: String, msgId: String): IMKitMessage? {
        return cacheSource.getMessage(conversationId, msgId) ?: run {
            dbSource.getMessage(conversationId, msgId)?.also {
                cacheSource.putMessage(it)
            }
        }
    }

    fun getMessages(
        conversationId: String, msgIds: List<String>, callback: SchedulerCallback<List<IMKitMessage>>
    ) {
        if (msgIds.isEmpty()) {
            callback.invoke(emptyList())
            return
        }
        scheduleDbReadThread {
            callback.invoke(getMessagesBlock(conversationId, msgIds))
        }
    }

    fun getMessagesBlock(conversationId: String, msgIds: List<String>):List<IMKitMessage> {
        if (msgIds.isEmpty()) {
            return emptyList()
        }
        val list = msgIds.toList()
        val cache = cacheSource.getMessages(conversationId, list)
        // All-or-nothing cache use as in getConversationsBlock: any missing id reloads the full
        // list from the database and caches it.
        if (cache.size == list.size) {
            return cache.toList()
        }

        val pair = dbSource.getMessages(conversationId, list)
        cacheSource.putMessages(pair)
        return pair.toList()
    }

    fun getMessagesOfReceiverUnReadBlocked(conversationId: String): List<IMKitMessage> {
        return dbSource.getMessagesOfReceiverNotRead(conversationId)
    }

    /**
     * The table is ensured first so the query never runs against a conversation whose message
     * table has not been created.
     */
    fun getRecentMessageBlock(conversationId: String): IMKitMessage? {
        checkCreateMessageTableBlock(conversationId)
        return dbSource.getRecentMessage(conversationId)
    }

    @Synchronized
    fun hasDialByUid(uid: String): IMKitDialMessage? {
        // Unlike findDial this does not sort, so with several dials for one sessionId the first in
        // map order is returned.
        return dialMessageCache.values.firstOrNull { it.sessionId == uid }
    }

    @Synchronized
    fun isExceptionDialMessage(voiceId: String):Boolean {
        // Removing the entry means the flag is read once: a second call for the same voiceId
        // returns false unless it was put again.
        return dialMessageExceptionCache.remove(voiceId) != null
    }

    fun putConversation(
        conversation: IMConversation, callback: SchedulerCallback<IMConversation>? = null
    ) {
        scheduleDbWriteThread {
            putConversationBlock(conversation)
            callback?.invoke(conversation)
        }
    }

    /**
     * Scrap conversations are never stored.
     */
    fun putConversationBlock(conversation: IMConversation) {
        if (conversation.isScrap) {
            return
        }
        dbSource.putConversation(conversation)
        cacheSource.putConversation(conversation)
    }

    /**
     * Updates the cache without writing to the database.
     */
    fun putConversationToCacheBlock(conversation: IMConversation) {
        cacheSource.putConversation(conversation)
    }

    fun putConversations(
        conversations: List<IMConversation>,
        callback: SchedulerCallback<List<IMConversation>>? = null
    ) {
        if (conversations.isEmpty()) {
            callback?.invoke(conversations)
            return
        }
        scheduleDbWriteThread {
            putConversationsBlock(conversations)
            callback?.invoke(conversations)
        }
    }

    fun putConversationsBlock(conversations: List<IMConversation>) {
        if (conversations.isEmpty()) {
            return
        }
        // Scrap conversations are dropped, and if nothing is left neither source is touched.
        val result = conversations.filter { l -> l.isScrap.not() }
        if (result.isEmpty()) {
            return
        }
        dbSource.putConversations(result)
        cacheSource.putConversations(result)
    }

    @Synchronized
    fun putDialMessage(message: IMKitDialMessage) {
        dialMessageCache.put(message.voiceId, message)
    }

    @Synchronized
    fun putExceptionDialMessage(message: IMKitDialMessage) {
        dialMessageExceptionCache.put(message.voiceId, message)
    }

    fun putMessage(message: IMKitMessage, callback: SchedulerCallback<IMKitMessage>? = null) {
        LogUtils.F("putMessage", message.toString())
        scheduleDbWriteThread {
            putMessageBlock(message)
            callback?.invoke(message)
        }
    }

    fun putMessageBlock(message: IMKitMessage) {
        // Transient messages are never stored.
        if (message.transient) {
            return
        }
        dbSource.putMessage(message)
        cacheSource.putMessage(message)
    }

    fun putMessages(
        messages: List<IMKitMessage>,
        callback: SchedulerCallback<List<@kotlin.jvm.JvmSuppressWildcards IMKitMessage>>? = null
    ) {
        LogUtils.F("putMessages", "msg size : ${messages.size}")
        if (messages.isEmpty()) {
            callback?.invoke(messages)
            return
        }
        scheduleDbWriteThread {
            putMessagesBlock(messages)
            callback?.invoke(messages)
        }
    }

    fun putMessagesBlock(messages: List<IMKitMessage>) {
        if (messages.isEmpty()) {
            return
        }
        // Transient messages are filtered out before the database and cache writes.
        val result = messages.filter { l -> l.transient.not() }
        dbSource.putMessages(result)
        cacheSource.putMessages(result)
    }

    /**
     * Idempotent. The dial map is cleared under the same monitor the synchronized dial methods
     * use. Async work already scheduled may still run after this returns.
     */
    fun release() {
        if (release) {
            return
        }
        release = true
        msgTableCache.clear()
        synchronized(this) {
            dialMessageCache.clear()
        }
        cacheSource.release()
    }

    @Synchronized
    fun removeDialMessage(voiceId: String) {
        dialMessageCache.remove(voiceId)
    }

    fun searchAllPendingMessages(successCallback: (Array<IMKitMessage>) -> Unit) {
        scheduleDbWriteThread {
            // The pending-message query runs on the write thread. The release check runs when
            // results arrive, so a manager released meanwhile never calls back.
            dbSource.searchAllPendingMessages {
                if (!release) {
                    successCallback(it)
                }
            }
        }
    }

    /**
     * Unread messages are loaded and marked on the read thread. Saving them is a separate
     * putMessages call, which schedules a write on the write thread.
     */
    fun setAllMessagesToReadStates(conversationId: String) {
        scheduleDbReadThread {
            val messages = getMessagesOfReceiverUnReadBlocked(conversationId)
            for (item in messages) {
                item.markReadMeState()
            }
            putMessages(messages)
        }
    }

    /**
     * Each entry maps a conversation id to message ids. Entries with no ids are skipped. The rest
     * are resolved through cache or database, marked read, and saved by a further scheduled write.
     */
    fun setMessagesToReadWithConversationId(messagesForReadBuffer: ArrayMap<String, List<String>>) {
        scheduleDbWriteThread {
            messagesForReadBuffer.forEach { mapEntry ->
                val messages = mapEntry.value
                if (messages.size > 0) {
                    val list = getMessagesBlock(mapEntry.key, messages)
                    for (item in list) {
                        item.markReadMeState()
                    }
                    putMessages(list)
                }
            }
        }
    }

    /**
     * Derives unread count and readMsgId from lastMessage, and recomputes the preview whenever a
     * last message exists. With no last message, all three are reset.
     */
    fun syncPreviewAndUnreadBlock(imConversation: IMConversation) {
        val lastMessage = imConversation.lastMessage
        if (lastMessage == null) {
            imConversation.previewMessage = null
            imConversation.unReadCount = 0
            imConversation.readMsgId = ""
        } else {
            var readMsgId = imConversation.readMsgId
            // "migrate" is a marker meaning no read position is stored yet. With no unread
            // messages the last message counts as read. Otherwise the database pair supplies both
            // the read message id and the corrected unread count.
            if (readMsgId == "migrate") {
                readMsgId = if (imConversation.unReadCount <= 0) {
                    lastMessage.messageId
                } else {
                    val result = dbSource.getReadMsgId(imConversation.conversationId, imConversation.unReadCount)
                    imConversation.unReadCount = result.second.toInt()
                    result.first
                }
                imConversation.readMsgId = readMsgId
            } else {
                // Reading up to the last message means nothing is unread. Otherwise the database
                // counts messages after readMsgId. A count of 0 advances readMsgId to the last
                // message, and a null count treats the conversation as fully read.
                if (readMsgId == lastMessage.messageId) {
                    imConversation.unReadCount = 0
                } else {
                    val unReadCount = dbSource.getUnreadCount(imConversation.conversationId, readMsgId)
                    if (unReadCount != null) {
                        imConversation.unReadCount = unReadCount.toInt()
                        if (unReadCount == 0) {
                            imConversation.readMsgId = lastMessage.messageId
                        }
                    } else {
                        imConversation.readMsgId = lastMessage.messageId
                        imConversation.unReadCount = 0
                    }
                }
            }
            imConversation.previewMessage = lastMessage.previewContentFromMessage()
        }
    }
}
