package com.solvimex.im.nim.data.room.dao

import android.database.Cursor
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.solvimex.im.nim.data.room.entity.MessageEntity

/**
 * 消息数据访问对象。
 */
@Dao
interface MessageDao {

    /**
     * 使用 SQL 查询消息。
     */
    @RawQuery
    fun queryMessageBySQL(query: SupportSQLiteQuery): MessageEntity?

    /**
     * 使用 SQL 查询消息列表。
     */
    @RawQuery
    fun queryMessagesBySQL(query: SupportSQLiteQuery): Array<MessageEntity>?

    /**
     * 使用 SQL 查询消息数量。
     */
    @RawQuery
    fun queryCountBySQL(query: SupportSQLiteQuery): Cursor?

}
