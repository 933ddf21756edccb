/*
 * Orders string-keyed map entries by key alone, in natural String order; values never affect
 * ordering.
 */
package com.solvimex.im.nim

import kotlin.comparisons.compareValues

/**
 * Orders map entries by key.
 */
internal class SignatureEntryKeyComparator<T : Map.Entry<String, String>> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        val k1 = o1.key
        val k2 = o2.key
        return compareValues(k1, k2)
    }
}
