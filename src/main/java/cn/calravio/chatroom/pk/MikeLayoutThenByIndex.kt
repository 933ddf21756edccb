/*
 * Runs a previous indexed-value comparator and falls back to ascending index when it reports a
 * tie.
 */
package cn.calravio.chatroom.pk

import kotlin.collections.IndexedValue
import kotlin.comparisons.compareValues

internal class MikeLayoutThenByIndex<T>(private val previous: Comparator<IndexedValue<T>>) : Comparator<IndexedValue<T>> {
    override fun compare(a: IndexedValue<T>, b: IndexedValue<T>): Int {
        val previousComparison = previous.compare(a, b)
        // Example: a tie between indices 2 and 0 returns negative for index 0 first.
        return if (previousComparison != 0) previousComparison else compareValues(a.index, b.index)
    }
}
