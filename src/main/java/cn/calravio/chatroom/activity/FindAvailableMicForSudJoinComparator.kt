/*
 * Orders mic seats by numeric position in ascending order, mapping null or non-numeric positions
 * to Int.MAX_VALUE so they sort last.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.MikePosDetail
import java.util.Comparator

/**
 * [GameRoomActivity.findAvailableMicForSudJoin] 中按麦位序号排序，无效序号排在最后。
 */
class FindAvailableMicForSudJoinComparator<T> : Comparator<T> where T : Any {
    override fun compare(a: T, b: T): Int {
        // T must be MikePosDetail or the casts throw; for example, positions "2", "x" and "0" sort
        // as 0, 2, x.
        return compareValues(
            (a as MikePosDetail).mikePos?.toIntOrNull() ?: Int.MAX_VALUE,
            (b as MikePosDetail).mikePos?.toIntOrNull() ?: Int.MAX_VALUE,
        )
    }
}
