/*
 * Orders IMKitMessage values by sendTs, oldest first. Any other argument type throws
 * ClassCastException.
 */
package com.solvimex.im.nim.data

import com.solvimex.im.nim.message.IMKitMessage

private class HistoryMessageSendTsComparator1<T> : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?) = compareValues((a as IMKitMessage).sendTs, (b as IMKitMessage).sendTs)
}
