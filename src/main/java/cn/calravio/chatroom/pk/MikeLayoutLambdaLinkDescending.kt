/*
 * Orders indexed XiangQinLink entries by their link value, highest first.
 */
package cn.calravio.chatroom.pk

import cn.calravio.chatroom.entity.XiangQinLink
import kotlin.collections.IndexedValue
import kotlin.comparisons.compareValues

internal class MikeLayoutLambdaLinkDescending<T> : Comparator<IndexedValue<XiangQinLink>> {
    override fun compare(a: IndexedValue<XiangQinLink>, b: IndexedValue<XiangQinLink>): Int =
        compareValues(b.value.value ?: 0L, a.value.value ?: 0L)
}
