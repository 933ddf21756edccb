/*
 * Predicate that accepts a mic seat only if its position parses as a number, nobody occupies it
 * and it is not locked.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.MikePosDetail

/**
 * [GameRoomActivity.findAvailableMicForSudJoin] 中筛选空闲且未锁定的麦位。
 *
 * @param canUseHostMic 是否允许使用 0 号麦位。
 */
class FindAvailableMicFilter(
    private val canUseHostMic: Boolean,
) : (MikePosDetail) -> Boolean {
    override fun invoke(it: MikePosDetail): Boolean {
        // A null or non-numeric position rejects the seat outright.
        val position = it.mikePos?.toIntOrNull() ?: return false
        // Position 0 passes only when canUseHostMic is true; a null or blank uid counts as empty,
        // and a null isLock counts as unlocked.
        return (canUseHostMic || position != 0) && it.uid.isNullOrBlank() && it.isLock != true
    }
}
