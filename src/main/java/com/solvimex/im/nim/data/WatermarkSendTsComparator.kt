/*
 * Orders IMKitMessage elements by ascending send timestamp. Any element that is not a message
 * raises a ClassCastException.
 */
package com.solvimex.im.nim.data

import com.solvimex.im.nim.message.IMKitMessage
import kotlin.comparisons.compareValues

internal class WatermarkSendTsComparator<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return compareValues((o1 as IMKitMessage).sendTs, (o2 as IMKitMessage).sendTs)
    }
}
