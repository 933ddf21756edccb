/*
 * Reads and writes the Users table keyed by uid. insertNewerUsers reads the stored rows for a
 * batch and writes back only those that UserProfilePolicy lets replace them, all in one
 * transaction. Removing a conversation blanks conversationId and keeps the user row.
 * getRetentionKeysAfter pages by uid: passing the last uid of one page returns the next page.
 */
package com.solvimex.im.nim.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.solvimex.im.nim.data.room.entity.UserBean
import com.solvimex.im.nim.utils.TimeUtils
import com.solvimex.im.nim.utils.UserProfilePolicy

/**
 * 用户数据访问对象
 */
@Dao
interface UserDao {

    /**
     * 一次性读取同批用户，为逐条时间戳比较提供完整读后写事务。
     */
    @Query("SELECT * FROM Users WHERE uid IN (:uids)")
    fun getUsersByIds(uids: List<String>): List<UserBean>

    /**
     * Keyset cursor over users ordered by UID, used for retention scans.
     */
    @Query("SELECT uid, conversationId, timestamp FROM Users WHERE uid > :afterUid ORDER BY uid LIMIT :limit")
    fun getRetentionKeysAfter(afterUid: String, limit: Int): List<UserRetentionKey>

    /**
     * Deletes only the listed uids older than cutoff and returns the count. With a cutoff of 1000,
     * a row stamped 999 goes and one stamped 1000 stays. The timestamp test runs again at delete
     * time, so a row refreshed after its key was read survives.
     */
    @Query("DELETE FROM Users WHERE uid IN (:uids) AND timestamp < :cutoff")
    fun deleteStaleUsers(uids: List<String>, cutoff: Long): Int

    /**
     * 之所以不能直接覆盖，是因为不能保证已经有了很新的数据，过来很旧的数据，当按时间先后顺序更新时，可能会覆盖掉新的数据
     */
    @Transaction
    fun insertNewerUsers(users: List<UserBean>) {
        // One query fetches every stored row for the batch, and duplicate incoming uids are each
        // compared with that same stored row.
        val existingUsersById = getUsersByIds(users.map { user -> user.uid }).associateBy { user -> user.uid }
        // The clock is read once, so the whole batch is judged against one value.
        val now = TimeUtils.currentMillis()
        // A uid with no stored row is judged against a stored time of 0, and users the policy
        // rejects are dropped without notice.
        val usersToInsert = users.filter { user ->
            UserProfilePolicy.canReplace(
                incomingAt = user.timestamp,
                storedAt = existingUsersById[user.uid]?.timestamp ?: 0L,
                now = now,
            )
        }
        // REPLACE rewrites whole rows, and the transaction keeps other writes from landing between
        // the read and this insert.
        insertUsers(usersToInsert)
    }

    /**
     * 根据会话id列表查询对方用户信息
     */
    @Query("SELECT * FROM Users WHERE conversationId IN (:conversationIds) AND uid!=:uid")
    fun getUsersByConversationIds(conversationIds: List<String>, uid: String): List<UserBean>

    /**
     * 根据用户id查询用户信息
     */
    @Query("SELECT * FROM Users WHERE uid= :uid")
    fun getUserById(uid: String): UserBean?

    /**
     * 通过会话id查询用户信息
     */
    @Query("SELECT * FROM Users WHERE conversationId= :conversationId")
    fun getUserByConversationId(conversationId: String): UserBean?

    /**
     * 通过会话id和对方用户信息
     */
    @Query("SELECT * FROM Users WHERE conversationId= :conversationId  AND uid!=:uid")
    fun getUserByConversationId(conversationId: String, uid: String): UserBean?

    /**
     * 插入或替换用户信息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(user: UserBean)

    /**
     * 批量插入或替换用户信息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUsers(users: List<UserBean>)

    /**
     * 删除全部用户
     */
    @Query("DELETE FROM Users")
    fun deleteAllUsers()

    /**
     * 根据会话id更新ConversationId
     */
    @Query("UPDATE Users SET conversationId = '' WHERE conversationId=:conversationId")
    fun delUserByConversationId(conversationId: String): Int

    /**
     * 根据会话id更新ConversationId
     */
    @Query("UPDATE Users SET conversationId = '' WHERE conversationId IN (:conversationIds)")
    fun delUsersByConversationIds(conversationIds: List<String>): Int

    /**
     * 根据用户id删除数据
     */
    @Query("DELETE FROM Users WHERE uid=:uid")
    fun delUserByUid(uid: String): Int

    /**
     * 根据用户id删除数据
     */
    @Query("DELETE FROM Users WHERE uid IN (:uids)")
    fun delUsersByUids(uids: List<String>): Int
}
