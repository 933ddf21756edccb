/*
 * Selector that maps a NimMessage to its msgId.
 */
package com.solvimex.im.nim.core.imlib

import com.solvimex.im.nimlib.NimMessage

internal object MessageIdSelector : (NimMessage) -> CharSequence {
    override fun invoke(it: NimMessage): CharSequence = it.msgId
}
