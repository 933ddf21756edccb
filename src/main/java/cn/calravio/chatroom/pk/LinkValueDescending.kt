/*
 * Sorts links by value, highest first; compareValues ranks null lowest, so null values land last.
 */
package cn.calravio.chatroom.pk

import cn.calravio.chatroom.entity.XiangQinLink
import kotlin.comparisons.compareValues

internal class LinkValueDescending<T> : Comparator<XiangQinLink> {
    override fun compare(a: XiangQinLink, b: XiangQinLink) = compareValues(b.value, a.value)
}
