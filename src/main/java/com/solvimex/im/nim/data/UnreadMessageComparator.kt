/*
 * Orders Pair elements by their first component, with null sorting before non-null.
 */
package com.solvimex.im.nim.data

import kotlin.Pair
import kotlin.comparisons.compareValues

internal class UnreadMessageComparator<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return compareValues(((o1 as Pair<*, *>).first) as Comparable<*>?, ((o2 as Pair<*, *>).first) as Comparable<*>?)
    }
}
