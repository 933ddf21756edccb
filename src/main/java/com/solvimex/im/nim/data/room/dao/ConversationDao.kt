package com.solvimex.im.nim.data.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import com.solvimex.im.nim.data.room.entity.ConversationEntity

/**
 * 会话数据访问对象
 */
@Dao
interface ConversationDao {

    /**
     * 查询所有会话
     */
    @Query("SELECT * FROM IM_CONVERSATIONS ORDER BY _update_time DESC")
    fun getAllConversations(): Array<ConversationEntity>?

    /**
     * 获取所有会话 ID
     */
    @Query("SELECT _conversation_id FROM IM_CONVERSATIONS ORDER BY _conversation_id")
    fun getAllConversationIds(): List<String>

    /**
     * 根据会话 ID 查询
     */
    @Query("SELECT * FROM IM_CONVERSATIONS WHERE _conversation_id = :id LIMIT 1")
    fun getConversation(id: String): ConversationEntity?

    /**
     * 根据会话 ID 列表批量查询
     */
    @Query("SELECT * FROM IM_CONVERSATIONS WHERE _conversation_id IN (:ids) ORDER BY _update_time DESC")
    fun getConversations(ids: List<String>): Array<ConversationEntity>?

    /**
     * 根据类型查询会话列表
     */
    @Query("SELECT * FROM IM_CONVERSATIONS WHERE _type = :type ORDER BY _update_time DESC")
    fun getConversationsByType(type: Int): Array<ConversationEntity>?

    /**
     * 按 P2P 对端倒序只返回第一条，避免一次性读取全部会话。
     */
    @Query("SELECT * FROM IM_CONVERSATIONS WHERE _type = 1 AND _session_self_im = :peerUid ORDER BY _update_time DESC LIMIT 1")
    fun getP2PConversationByPeer(peerUid: String): ConversationEntity?

    /**
     * Keyset cursor over P2P conversations ordered by conversation ID.
     */
    @Query("SELECT * FROM IM_CONVERSATIONS WHERE _type = 1 AND _conversation_id > :afterId ORDER BY _conversation_id LIMIT :limit")
    fun getP2PConversationsAfter(afterId: String, limit: Int): List<ConversationEntity>

    /**
     * 使用 SQL 查询会话
     */
    @RawQuery
    fun queryConversationBySQL(query: SupportSQLiteQuery): ConversationEntity?

    /**
     * 使用 SQL 查询会话列表
     */
    @RawQuery
    fun queryConversationsBySQL(query: SupportSQLiteQuery): Array<ConversationEntity>?

    /**
     * 插入或更新单个会话
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateConversation(conversation: ConversationEntity)

    /**
     * 批量插入或更新会话
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateConversations(conversations: List<ConversationEntity>)

    /**
     * 更新单个会话
     */
    @Update
    fun updateConversation(conversation: ConversationEntity)

    /**
     * 批量更新会话
     */
    @Update
    fun updateConversations(conversations: List<ConversationEntity>)

    /**
     * 删除单个会话
     */
    @Delete
    fun deleteConversation(conversation: ConversationEntity)

    /**
     * 批量删除会话
     */
    @Delete
    fun deleteConversations(conversations: List<ConversationEntity>)
}
