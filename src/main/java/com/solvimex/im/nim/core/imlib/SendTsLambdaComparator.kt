/*
 * Gives the same ascending sendTs order as SendTsComparator. Equal timestamps compare as 0, so a
 * stable sort keeps their order.
 */
package com.solvimex.im.nim.core.imlib

import com.solvimex.im.nim.message.IMKitMessage

import java.util.Comparator

class SendTsLambdaComparator : Comparator<IMKitMessage> {
    override fun compare(
        o1: IMKitMessage,
        o2: IMKitMessage,
    ): Int {
        return compareValues(o1.sendTs, o2.sendTs)
    }
}
