package cn.ixtelix.uki.nim.service

import cn.ixtelix.uki.nim.listener.IMCallable
import cn.ixtelix.uki.nim.listener.ResultFuture
import cn.ixtelix.uki.nim.message.IMConversation
import cn.ixtelix.uki.nim.message.utils.ConversationType
import io.reactivex.Single

/**
 * Methods ending in Block return their result directly; the others return a Single, a ResultFuture
 * or nothing.
 */
interface ConversationService {

    /******************************** 会话相关  */
    companion object {
        /**
         * 来自对方端的删除会话行为
         */
        const val CUSTOM_ACTION_DELETE = "delete"

        /**
         * 来自服务端的同步会话行为
         */
        const val CUSTOM_ACTION_SYNC = "syncInfo"
    }

    /**
     * 功能 : 获取指定会话类型的会话信息列表
     * -----------------------------
     * @param conversationType 会话类型
     * @return Single<List<IMConversation>>
     */
    fun getConversationsByType(
        conversationType: ConversationType
    ): Single<List<IMConversation>>

    /**
     * 功能 : 根据会话id 查询会话信息
     * -----------------------------
     * @param conversationId 会话Id
     * @param autoSync 会话信息不存在时,是否需要网络请求同步会话信息,并同步自己的会话列表,默认需要同步
     */
    fun getConversationByIdBlock(conversationId: String,autoSync:Boolean=true): IMConversation?

    /**
     * 清空未读消息数
     * -----------------------------
     * @param conversationId 会话Id
     */
    fun clearUnreadCount(conversationId: String)

    /**
     * 功能 : 根据id 查询会话信息
     * -----------------------------
     * @param conversationId 会话id
     * @return Single<IMConversation>
     */
    fun getConversationById(
        conversationId: String
    ): Single<IMConversation>


    /**
     * 功能 : 创建会话
     * -----------------------------
     * @param block 创建会话信息
     * @return IMConversation
     */
    fun createConversation(block: IMCallable<IMConversation.Builder>): IMConversation


    /**
     * 退出聊天室
     * -----------------------------
     * @param roomId 聊天室Id
     */
    fun exitChatRoom(roomId: String)


    /******************************** 本地会话缓存相关  */

    /**
     * 功能 : 根据会话Id查询本地会话缓存
     * -----------------------------
     * @param conversationId List<String>
     * @return List<IMConversation>
     */
    fun queryConversationsByIdBlock(conversationId: List<String>): List<IMConversation>

    /**
     * 功能 : 查询会话列表
     * -----------------------------
     * @param conversationId List<String>
     * @return Single<List<IMConversation>>
     */
    fun queryConversationsById(conversationId: List<String>): Single<List<IMConversation>>

    /**
     * 功能 : 根据会话Id删除已有会话列表
     * -----------------------------
     * @param conversationIds List<String> 会话列表Id
     */
    fun deleteConversationsBlock(conversationIds: List<String>, delMsg: Boolean)
    /**
     * Takes the same arguments as deleteConversationsBlock and also returns no result.
     */
    fun deleteConversations(conversationIds: List<String>, delMsg: Boolean)



    /**
     * 功能 : 根据会话类型查询已有会话列表
     * -----------------------------
     * @param conversationType ConversationType
     */
    fun getConversationsByTypeBlock(conversationType: ConversationType): List<IMConversation>

    /**
     * 功能 : 删除会话
     * -----------------------------
     * @param conversationId String 会话Id
     */
    fun deleteConversation(conversationId: String, delMsg: Boolean)

    fun deleteConversationBlock(conversationId: String, delMsg: Boolean)

    /**
     * 功能 : 保存草稿
     * -----------------------------
     * @param conversationId String  会话Id
     * @param draftUnsent String 草稿内容
     */
    fun saveDraftUnsent(conversationId: String, draftUnsent: String?)

    /**
     * Each Triple holds a conversation, its builder updater and a Boolean flag, in that order.
     */
    fun updateConversationInfoList(updaterList: List<Triple<IMConversation, IMCallable<IMConversation.Builder>, Boolean>>)
    fun updateConversationInfo(conversationId: String, updater: IMCallable<IMConversation.Builder>, dispatch: Boolean)
    fun obtainConversation(updater: IMCallable<IMConversation.Builder>, dispatch: Boolean = true, isFromChat: Boolean = false): IMConversation
    /**
     * Always returns a non-null IMConversation. proNull takes and returns nothing.
     */
    fun obtainConversationOnlyCache(updater: IMCallable<IMConversation.Builder>, filterUnSubscribe: Boolean = true, proNull: () -> Unit): IMConversation
    fun updateConversationInfos(putConversations: List<IMConversation>)

    /**
     * A call with only an id binds to this overload, not to the one whose autoSync defaults to
     * true, because Kotlin prefers the candidate that needs no default arguments.
     */
    fun getConversationByIdBlock(conversationId: String): IMConversation?
    fun joinChatRoom(chatRoomId: String, retry: Int): ResultFuture<String>

}
