/*
 * Orders MikePosDetail items by mikePos in ascending order, after converting each value through
 * toSafeInt.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.common.extension.toSafeInt

class MikePosComparator<T> : Comparator<MikePosDetail?> {
    override fun compare(o1: MikePosDetail?, o2: MikePosDetail?): Int {
        // A null item is passed to toSafeInt as null.
        return  compareValues(o1?.mikePos.toSafeInt(), o2?.mikePos.toSafeInt())
    }
}
