/*
 * Refines the base comparator by ascending messageId, which is used only when base returns 0. For
 * example, two messages with equal sendTs are then ordered by id.
 */
package com.solvimex.im.nim.data

import com.solvimex.im.nim.message.IMKitMessage

private class HistoryMessageThenByIdComparator1<T>(private val base: Comparator<Any?>) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?) =
        base.compare(a, b).takeIf { it != 0 } ?: compareValues((a as IMKitMessage).messageId, (b as IMKitMessage).messageId)
}
