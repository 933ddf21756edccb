/*
 * Reads stored log rows by time: both range queries treat start as inclusive and end as exclusive,
 * so back-to-back windows never repeat a row.
 */
package cn.calravio.common.localog

import androidx.room.Dao
import androidx.room.Query

@Dao
interface LocalLogDao {

    @Query(
        """
        SELECT * FROM local_logs
        WHERE epochSeconds >= :startEpochSec
          AND epochSeconds <  :endEpochSec
        ORDER BY epochSeconds ASC, id ASC
        """
    )
    /**
     * Rows that share one second stay in insertion order because id breaks the tie.
     */
    fun queryByTimeRange(
        startEpochSec: Long,
        endEpochSec: Long
    ): List<LocalLogEntity>

    @Query(
        """
        SELECT * FROM local_logs
        WHERE uid = :uid
          AND epochSeconds >= :startEpochSec
          AND epochSeconds <  :endEpochSec
        ORDER BY epochSeconds ASC, id ASC
        """
    )
    /**
     * Same window, narrowed to one uid; the index that leads with uid and then epochSeconds can
     * serve this filter.
     */
    fun queryByTimeRangeForUid(
        uid: String,
        startEpochSec: Long,
        endEpochSec: Long
    ): List<LocalLogEntity>

    /** 最小时间戳 (epochSeconds) */
    @Query("SELECT MIN(epochSeconds) FROM local_logs")
    fun minEpoch(): Long?

    /** 最大时间戳 (epochSeconds) */
    @Query("SELECT MAX(epochSeconds) FROM local_logs")
    fun maxEpoch(): Long?
}
