/*
 * Orders links by value, highest first, reading a null value as 0.
 */
package cn.calravio.chatroom.pk

import cn.calravio.chatroom.entity.XiangQinLink
import kotlin.comparisons.compareValues

internal class TeamLinkValueDescending<T> : Comparator<XiangQinLink> {
    override fun compare(a: XiangQinLink, b: XiangQinLink) =
        compareValues(b.value ?: 0L, a.value ?: 0L)
}
