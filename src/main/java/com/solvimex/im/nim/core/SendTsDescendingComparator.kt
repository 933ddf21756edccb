/*
 * Orders IMKitMessage values by sendTs from newest to oldest by swapping the arguments to
 * compareValues.
 */
package com.solvimex.im.nim.core

import com.solvimex.im.nim.message.IMKitMessage

import java.util.Comparator

internal class SendTsDescendingComparator : Comparator<IMKitMessage> {

    override fun compare(o1: IMKitMessage, o2: IMKitMessage): Int {
        return compareValues(o2.sendTs, o1.sendTs)
    }
}
