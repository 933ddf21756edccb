/*
 * Orders seat details by the position of their seat number in customOrder. Seats missing from
 * customOrder get index -1 and so sort before every listed seat.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.common.extension.toSafeInt
import kotlin.comparisons.compareValues

internal class DistributionOrdersRoomActivityV2MikePosComparator(private val customOrder: List<Int>) : Comparator<MikePosDetail?> {
    override fun compare(o1: MikePosDetail?, o2: MikePosDetail?): Int {
        val index1 = customOrder.indexOf(o1?.mikePos.toSafeInt())
        val index2 = customOrder.indexOf(o2?.mikePos.toSafeInt())
        return compareValues(index1, index2)
    }
}
