/*
 * Sorts IM messages in ascending sendTs order, using the standard compareValues helper.
 */
package com.galnoto.guoguo.message

import com.solvimex.im.nim.message.IMKitMessage

import kotlin.comparisons.compareValues

private class SendTsComparator : Comparator<IMKitMessage> {
    override fun compare(o1: IMKitMessage, o2: IMKitMessage): Int {
        return compareValues(o1.sendTs, o2.sendTs)
    }
}
