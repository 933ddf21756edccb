/*
 * Pairs a duplicate synthetic conversation id with its chosen canonical id.
 */
package com.solvimex.im.nim.core

data class P2PConversationRepair(
    val syntheticConversationId: String,
    val canonicalConversationId: String
)
