/*
 * Orders IMConversation values by updateTime, newest first, because b is passed to compareValues
 * before a.
 */
package com.solvimex.im.nim.data

import com.solvimex.im.nim.message.IMConversation

private class ConversationsByTypeDescendingComparator<T> : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = compareValues((b as IMConversation).updateTime, (a as IMConversation).updateTime)
}
