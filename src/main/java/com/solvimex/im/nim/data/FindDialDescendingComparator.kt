/*
 * Orders IMKitDialMessage values by sendTs, newest first, because b is compared before a.
 */
package com.solvimex.im.nim.data

import com.solvimex.im.nim.message.IMKitDialMessage

private class FindDialDescendingComparator<T> : Comparator<Any?> {
  override fun compare(a: Any?, b: Any?) = compareValues(
        (b as IMKitDialMessage).sendTs, (a as IMKitDialMessage).sendTs
    )
}
