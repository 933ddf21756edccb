/*
 * Chains a tie-breaker onto another comparator: the previous comparator's result wins, and only a
 * tie falls back to comparing uid strings, with null as empty.
 */
package cn.calravio.chatroom.chat

import cn.calravio.chatroom.entity.MikePosDetail

import kotlin.comparisons.compareValues

class MikePosUidComparator(
    private val previous: Comparator<MikePosDetail>
) : Comparator<MikePosDetail> {
    override fun compare(o1: MikePosDetail, o2: MikePosDetail): Int {
        val firstCompare = previous.compare(o1, o2)
        if (firstCompare != 0) return firstCompare
        return compareValues(o1.uid ?: "", o2.uid ?: "")
    }
}
