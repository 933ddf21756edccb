/*
 * Applies a previous link comparator and, when it returns a tie, orders the links by id string
 * ascending.
 */
package cn.calravio.chatroom.pk

import cn.calravio.chatroom.entity.XiangQinLink
import kotlin.comparisons.compareValues

internal class TeamLinkThenById<T>(private val previous: Comparator<XiangQinLink>) : Comparator<XiangQinLink> {
    override fun compare(a: XiangQinLink, b: XiangQinLink): Int {
        val previousComparison = previous.compare(a, b)
        // A null id becomes an empty string, so it sorts before any non-empty id.
        return if (previousComparison != 0) previousComparison else compareValues(a.id ?: "", b.id ?: "")
    }
}
