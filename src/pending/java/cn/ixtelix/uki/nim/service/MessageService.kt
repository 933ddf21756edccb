package cn.ixtelix.uki.nim.service

import androidx.annotation.IntRange
import cn.ixtelix.uki.nim.SortDirection
import cn.ixtelix.uki.nim.listener.LoadResultFuture
import cn.ixtelix.uki.nim.listener.RequestCallback
import cn.ixtelix.uki.nim.listener.ResultFuture
import cn.ixtelix.uki.nim.listener.SchedulerCallback
import cn.ixtelix.uki.nim.message.IMKitMessage
import io.reactivex.Single

/**
 * Methods ending in Block return results directly. Their counterparts return a Single, a
 * ResultFuture or nothing.
 */
interface MessageService {

    /**
     * 发送IM消息，并写入本地数据库
     * -----------------------------
     * @param message IMKitMessage  消息内容
     */
    fun sendMessage(message: IMKitMessage)

    /**
     * 发送IM消息，并写入本地数据库
     * -----------------------------
     * @param message IMKitMessage  消息内容
     * @param updateOrder Boolean 是否需要更新会话列表未读数或者刷新排列顺序
     */
    fun sendMessage(message: IMKitMessage, updateOrder: Boolean)


    /**
     * Same as the two-argument form, plus a callback typed on IMKitMessage.
     */
    fun sendMessage(message: IMKitMessage, updateOrder: Boolean, requestCallback: RequestCallback<IMKitMessage>)
    /**
     * 消息撤回
     * -----------------------------
     * @param conversationId String 会话Id
     * @param uuid String  消息Id
     */
    fun recallMessage(conversationId: String, uuid: String)

    /**
     * 保存消息到本地，不更新消息列表顺序(有选择通知接收方)
     * -----------------------------
     * @param message IMKitMessage 消息内容
     * @param updateOrder Boolean  是否需要更新会话列表未读数或者刷新排列顺序
     */
    fun saveMessageToLocal(message: IMKitMessage, updateOrder: Boolean)


    /**
     * saveMsgToLocalAndDB
     * -----------------------------
     * @param actionContent String
     * @param isSystemMsg Boolean
     * @param chatType Int
     * @param vvid String
     * @param uuid String
     * @param block SchedulerCallback<IMKitMessage>?
     */
    fun saveMessageToLocalAndDB(
            actionContent: String,
            isSystemMsg: Boolean,
            chatType: Int,
            vvid: String,
            uuid: String,
            block: SchedulerCallback<IMKitMessage>?
    )


    /**
     * Non-blocking and Block forms of the same operation on one conversation.
     */
    fun deleteAllMessages(conversationId: String)
    fun deleteAllMessagesBlock(conversationId: String)

    /**
     * 删除本地消息历史消息
     * -----------------------------
     * @param conversationId String
     * @param msgId String
     */
    fun deleteMessage(conversationId: String, msgId: String)

    /**
     * Batch form takes a list of ids in one conversation. Each list form has a Block counterpart.
     */
    fun deleteMessages(conversationId: String, msgIds: List<String>)
    fun deleteMessageBlock(conversationId: String, msgId: String)
    fun deleteMessagesBlock(conversationId: String, msgIds: List<String>)


    /**
     * 功能 : 加载附件消息（语音、定位)
     * 语音：点击播放时下载，定位：会话列表下载
     * -----------------------------
     * @param message 消息内容
     * @return LoadResultFuture 请求回调（携带目标地址和状态）
     */
    fun loadAttachment(message: IMKitMessage): LoadResultFuture

    /**
     * Takes ids instead of a message and returns no LoadResultFuture, unlike the overload above.
     */
    fun loadAttachment(conversationId: String, uuid: String)

    /**
     * 功能 : 根据会话Id和消息Id查询本地消息
     * -----------------------------
     * @param conversationId String 会话Id
     * @param msgId String  消息Id
     * @return IMKitMessage?
     */
    fun queryMessageByIdBlock(conversationId: String, msgId: String): IMKitMessage?
    /**
     * 查询消息历史
     * -----------------------------
     * @param conversationId  String
     * @param anchor          Long
     * @param limit           Int
     * @param direct          SortDirection
     * @return Single<List<IMKitMessage>>
     */

    fun pullMessageHistory(
        conversationId: String,
        anchor: Long,
        limit: Int,
        direct: SortDirection
    ): Single<List<IMKitMessage>>

    /**
     * Blocking twin of pullMessageHistory, with the same anchor, limit and direction arguments.
     */
    fun pullMessageHistoryBlock(
        conversationId: String,
        anchor: Long,
        limit: Int,
        direct: SortDirection
    ): List<IMKitMessage>

    /**
     * 功能 : 查询历史消息
     * -----------------------------
     * @param conversationId String
     * @param anchorId List<String>
     * @return List<IMKitMessage>
     */
    fun queryMessagesByIdBlock(conversationId: String, anchorId: List<String>): List<IMKitMessage>

    /**
     * An RxJava Single cannot emit null, so a missing message cannot show up here as the null that
     * queryMessageByIdBlock returns.
     */
    fun queryMessageById(conversationId: String, msgId: String): Single<IMKitMessage>

    /**
     * Single counterpart of queryMessagesByIdBlock for the same id list.
     */
    fun queryMessagesById(conversationId: String, anchorId: List<String>): Single<List<IMKitMessage>>

    /**
     * 拉取聊天室记录
     * -----------------------------
     * @param roomId String
     * @param anchorTime Long
     * @param anchorServerTime Long
     * @param limit Int
     * @param direct Boolean
     * @param offLineRoom Int
     * @return ResultFuture<List<IMKitMessage>>
     */
    fun pullChatRoomMessageHistory(
            roomId: String,
            anchorTime: Long,
            anchorServerTime: Long,
            @IntRange(from = 0L, to = 100L) limit: Int,
            direct: Boolean,
            offLineRoom: Int
    ): ResultFuture<List<IMKitMessage>>


    /**
     * onResult receives only an Int code, with no messages attached.
     */
    fun syncMessage(onResult: (code: Int) -> Unit)
    /**
     * 获取网络质量
     * -----------------------------
     * @return Boolean
     */
    fun getNetQuality(): Boolean


}
