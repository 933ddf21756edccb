/*
 * Breaks ties of a base comparator on IMKitMessage elements by message ID. Example: when the base
 * returns 0, the smaller messageId sorts first.
 */
package com.solvimex.im.nim.data

import com.solvimex.im.nim.message.IMKitMessage
import kotlin.comparisons.compareValues

internal class WatermarkMessageIdComparator<T>(
    var base: Comparator<Any?>,
) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        val res = base.compare(o1, o2)
        return if (res != 0) res else compareValues((o1 as IMKitMessage).messageId, (o2 as IMKitMessage).messageId)
    }
}
