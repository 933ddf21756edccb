/*
 * Orders IMKitMessage values by ascending sendTs, using compareValues.
 */
package com.solvimex.im.nim.core.imlib

import com.solvimex.im.nim.message.IMKitMessage

import java.util.Comparator

class SendTsComparator : Comparator<IMKitMessage> {
    override fun compare(
        o1: IMKitMessage,
        o2: IMKitMessage,
    ): Int {
        return compareValues(o1.sendTs, o2.sendTs)
    }
}
