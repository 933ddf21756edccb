/*
 * Wraps another comparator and breaks its ties by MikePosDetail.uid, with a null uid treated as
 * empty; the cast runs only on ties.
 */
package cn.calravio.chatroom.chat

import cn.calravio.chatroom.entity.MikePosDetail
import kotlin.comparisons.compareValues

class MicPosThenByComparator<T>(private val comparator: java.util.Comparator<T>) : Comparator<T> {

    @Override
    override fun compare(o1: T, o2: T): Int {
        val result = comparator.compare(o1, o2)
        if (result != 0) return result
        return compareValues((o1 as MikePosDetail).uid ?: "", (o2 as MikePosDetail).uid ?: "")
    }
}
