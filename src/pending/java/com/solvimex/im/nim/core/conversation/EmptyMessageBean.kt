/*
 * A MessageBean subtype for an empty state; normalEmpty defaults to true.
 */
package com.solvimex.im.nim.core.conversation

import androidx.annotation.Keep

@Keep
data class EmptyMessageBean(
    val normalEmpty: Boolean = true
) : MessageBean()
