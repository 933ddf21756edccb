/*
 * Holds room, sender and conversation ids; each is nullable and none has a default.
 */
package com.galnoto.guoguo.entity

data class GeTuiPayloadBean(
    val roomId: String?,
    val senderId: String?,
    val conversationId: String?,
)
