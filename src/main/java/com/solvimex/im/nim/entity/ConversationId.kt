/*
 * Wraps one nullable conversation id string, which defaults to empty rather than null.
 */
package com.solvimex.im.nim.entity

data class ConversationId(
    var conversationId: String? = ""
)
