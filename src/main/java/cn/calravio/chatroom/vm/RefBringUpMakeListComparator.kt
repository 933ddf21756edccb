/*
 * Sorts mic position details by each position's index in the given order list.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.common.extension.toSafeInt

internal class RefBringUpMakeListComparator(private val customOrder: List<Int>): Comparator<MikePosDetail?> {
    override fun compare(o1: MikePosDetail?, o2: MikePosDetail?): Int {
        // A position not in the list gets -1 and sorts first; with order [3,1], positions 5, 3, 1
        // come out in that order.
        val index1 = customOrder.indexOf(o1?.mikePos.toSafeInt())
        val index2 = customOrder.indexOf(o2?.mikePos.toSafeInt())
        return compareValues(index1,index2)
    }
}
