/*
 * Bypasses the storage gate only for a ROOM conversation whose messages are all transient, and
 * stores a message only when its transient field and isTransient() are both false.
 */
package com.solvimex.im.nim.core

import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.utils.ConversationType
import com.solvimex.im.nim.utils.isTransient

internal object IMReceiveStoragePolicy {
    fun shouldBypassStorageGate(
        conversationType: ConversationType,
        allMessagesTransient: Boolean,
    ): Boolean = conversationType == ConversationType.ROOM && allMessagesTransient

    fun shouldStore(message: IMKitMessage): Boolean = !message.transient && !message.isTransient()
}
