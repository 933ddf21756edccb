/*
 * Orders items by MikePosDetail.mikePos, with a null position treated as an empty string so it
 * sorts first.
 */
package cn.calravio.chatroom.chat

import cn.calravio.chatroom.entity.MikePosDetail
import kotlin.comparisons.compareValues

class MicPosComparator<T> : Comparator<T> {

    @Override
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as MikePosDetail).mikePos ?: "", (o2 as MikePosDetail).mikePos ?: "")
    }


}
