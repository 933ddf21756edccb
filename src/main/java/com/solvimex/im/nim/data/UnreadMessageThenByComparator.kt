/*
 * Chains a base comparator with a tie-break on each Pair's second component. Example: (1,5) and
 * (1,3) tie on the first component, and (1,3) then sorts first.
 */
package com.solvimex.im.nim.data

import kotlin.Pair
import kotlin.comparisons.compareValues

internal class UnreadMessageThenByComparator<T>(
    var base: Comparator<Any?>,
) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        val res = base.compare(o1, o2)
        return if (res != 0) res else compareValues(((o1 as Pair<*, *>).second) as Comparable<*>?, ((o2 as Pair<*, *>).second) as Comparable<*>?)
    }
}
