/*
 * Pairs an optional media URL with an optional Size; as a plain class it compares by identity.
 */
package com.bralazo.chat.data

import com.solvimex.im.nim.entity.Size

class MessageImageBean(
    val mediaUrl: String?,
    val size: Size?
)
