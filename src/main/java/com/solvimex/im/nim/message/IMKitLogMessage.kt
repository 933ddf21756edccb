/*
 * Log message of type "199" that is always treated as transient.
 */
package com.solvimex.im.nim.message

import java.io.Serializable

class IMKitLogMessage : IMKitMessage, Serializable {
    constructor(conversationId: String) : super("199", conversationId)

    override fun isTransient(): Boolean = true
}
