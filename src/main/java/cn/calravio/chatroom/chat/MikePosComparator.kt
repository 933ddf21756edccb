/*
 * Orders MikePosDetail by mikePos compared as strings, with null counted as empty so it sorts
 * first; "10" precedes "2".
 */
package cn.calravio.chatroom.chat

import cn.calravio.chatroom.entity.MikePosDetail

import kotlin.comparisons.compareValues

class MikePosComparator : Comparator<MikePosDetail> {
    override fun compare(o1: MikePosDetail, o2: MikePosDetail): Int {
        return compareValues(o1.mikePos ?: "", o2.mikePos ?: "")
    }
}
