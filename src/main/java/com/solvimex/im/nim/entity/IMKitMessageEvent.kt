/*
 * Wraps an optional IMKitMessage as an event payload, null unless one is given.
 */
package com.solvimex.im.nim.entity

import com.solvimex.im.nim.message.IMKitMessage

data class IMKitMessageEvent(
    val message: IMKitMessage? = null
)
