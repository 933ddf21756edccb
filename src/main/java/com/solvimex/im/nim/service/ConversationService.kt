/*
 * Declares the conversation store contract that implementations provide: creating, looking up,
 * updating, deleting and clearing unread counts for conversations, plus chat-room join and exit.
 * Most operations come in pairs: a Block form that returns the plain value, and a form whose
 * result arrives as an RxJava Single or ResultFuture. Creating and updating take an IMCallable
 * modifier over IMConversation.Builder rather than finished field values.
 */
package com.solvimex.im.nim.service

import com.solvimex.im.nim.listener.IMCallable
import com.solvimex.im.nim.listener.ResultFuture
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.utils.ConversationType
import io.reactivex.Single
import kotlin.Triple

interface ConversationService {
    /**
     * Constants in the companion are reachable as ConversationService.CUSTOM_ACTION_DELETE without
     * an instance; nothing in this interface reads them.
     */
    companion object {
        const val CUSTOM_ACTION_DELETE = "delete"
        const val CUSTOM_ACTION_SYNC = "syncInfo"
    }

    /**
     * 根据会话ID和会话类型 创建一个会话
     *
     * @param updateConversationInfo
     * @return  生成的会话contact
     */
    fun createConversation(updateConversationInfo: IMCallable<IMConversation.Builder>): IMConversation

    /**
     * 获取本地[IMConversation]
     *
     * @return
     */
    fun getConversationByIdBlock(id: String, autoFix: Boolean = true): IMConversation?

    fun getConversationByIdBlock(id: String): IMConversation?

    fun getConversationsByTypeBlock(type: ConversationType, autoFix: Boolean): List<IMConversation>

    /**
     * autoFix has no default here, so this one-argument overload is the only way to omit it. The
     * same holds for queryConversationsByIdBlock below.
     */
    fun getConversationsByTypeBlock(type: ConversationType): List<IMConversation>

    fun queryConversationsByIdBlock(sessionList: List<String>, autoFix: Boolean): List<IMConversation>

    fun queryConversationsByIdBlock(sessionList: List<String>): List<IMConversation>

    fun hasLocalMessageBlock(conversationId: String): Boolean

    /**
     * 获取或创建一个本地的会话
     *
     * @param updateConversationInfo 会话信息modifier
     * @return
     */
    fun obtainConversation(updateConversationInfo: IMCallable<IMConversation.Builder>, sendNewMsgNotify: Boolean = true, isFromChat: Boolean = false): IMConversation

    /**
     * 更新会话信息
     *
     * @param sessionId
     * @param builder modifier
     * @param sendNewMsgNotify 是否为新会话
     *
     */
    fun updateConversationInfo(sessionId: String, builder: IMCallable<IMConversation.Builder>, sendNewMsgNotify: Boolean)

    fun deleteConversation(id: String, deleteMsg: Boolean)

    fun deleteConversations(idList: List<String>, deleteMsg: Boolean)

    fun clearUnreadCount(id: String)

    fun clearUnreadCountBlock(id: String): Boolean

    /**
     * retainList holds the conversation ids to leave untouched while clearing unread counts for
     * the given type.
     */
    fun clearAllUnreadCountBlock(type: ConversationType, retainList: Set<String>): Int

    /**
     * 获取多个[IMConversation]
     *
     * @param idList
     * @return
     */
    fun queryConversationsById(idList: List<String>): Single<List<IMConversation>>

    /**
     * 获取单个[IMConversation]
     *
     * @param id
     * @return
     */
    fun getConversationById(id: String): Single<IMConversation>

    fun getConversationsByType(type: ConversationType): Single<List<IMConversation>>

    /**
     * 保存会话信息到本地(不存在则创建)
     *
     * @param putMessages 会话列表
     */
    fun updateConversationInfos(putMessages: List<IMConversation>)

    /**
     * Each Triple carries a conversation, a builder modifier and a Boolean, paralleling the
     * modifier and flag that updateConversationInfo takes separately, so many updates go in one
     * call.
     */
    fun updateConversationInfoList(updateList: List<Triple<IMConversation, IMCallable<IMConversation.Builder>, Boolean>>)

    fun updateConversationInfosBlock(putMessages: List<IMConversation>)

    /**
     * 进入聊天室
     * @param roomId 聊天室ID
     * @param reCount   重试次数
     */
    fun joinChatRoom(roomId: String, reCount: Int): ResultFuture<String>

    /**
     * 离开聊天室
     * @param roomId 聊天室ID
     */
    fun exitChatRoom(roomId: String)

    fun saveDraftUnsent(sessionId: String, draftUnsent: String?)

    /**
     * Unlike obtainConversation, this has no isFromChat flag and takes an onSucceed callback that
     * the implementation invokes.
     */
    fun obtainConversationOnlyCache(updateConversationInfo: IMCallable<IMConversation.Builder>, sendNewMsgNotify: Boolean = true, onSucceed: () -> Unit): IMConversation

    /**
     * The outcome arrives through callBack as a Boolean; repairP2PConversationPeerBlock below
     * takes the same three arguments and returns its Boolean directly.
     */
    fun ensureP2PConversation(p2pSessionId: String, targetUid: String, targetAccount: String, callBack: (Boolean) -> Unit)

    fun repairP2PConversationPeerBlock(p2pSessionId: String, targetUid: String, targetAccount: String): Boolean

    /**
     * Same parameters as deleteConversation; the Block suffix marks the variant paired with it.
     */
    fun deleteConversationBlock(id: String, deleteMsg: Boolean)

    fun deleteConversationsBlock(idList: List<String>, deleteMsg: Boolean)
}
