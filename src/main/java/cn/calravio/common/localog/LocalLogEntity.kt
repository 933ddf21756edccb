/*
 * Defines one stored log row; leaving id at 0 lets Room assign it on insert, and both indexes lead
 * with uid for per-user lookups.
 */
package cn.calravio.common.localog

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "local_logs",
    indices = [
        Index(value = ["uid", "epochSeconds"]),
        Index(value = ["uid", "id"])
    ]
)
data class LocalLogEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val uid: String,
    val epochSeconds: Long,
    val type: String,
    val content: String
)
