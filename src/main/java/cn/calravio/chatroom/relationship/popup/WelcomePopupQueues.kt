/*
 * Keeps one SeatQueue per seat id, created on the first enqueue or onDismiss for that seat, and
 * forwards calls to it. clear and clearAll touch only queues that already exist.
 */
package cn.calravio.chatroom.relationship.popup

import android.util.SparseArray

object WelcomePopupQueues {
    /**
     * Entries are never removed, so each seat keeps reusing the same queue.
     */
    private val seatMap = SparseArray<SeatQueue>()

    @Synchronized
    private fun seat(seatId: Int): SeatQueue =
        seatMap[seatId] ?: SeatQueue().also { seatMap.put(seatId, it) }

    @Synchronized
    fun clear(seatId: Int, includeShowing: Boolean = false) {
        val q = seatMap[seatId]               // 可能为 null
        q?.clearQueue()                       // 安全调用
        if (includeShowing) q?.dismissCurrentIfAny()
    }

    @Synchronized
    fun clearAll(includeShowing: Boolean = false) {
        for (i in 0 until seatMap.size()) {
            val q = seatMap.valueAt(i)
            q?.clearQueue()
            if (includeShowing) q?.dismissCurrentIfAny()
        }
    }

    /**
     * Only the lookup holds this object's lock; the enqueue call then runs under the queue's own
     * lock.
     */
    fun enqueue(seatId: Int, task: PopupTask) = seat(seatId).enqueue(task)

    fun onDismiss(seatId: Int) = seat(seatId).onDismiss()
}
