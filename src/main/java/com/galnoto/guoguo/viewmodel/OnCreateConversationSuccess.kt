/*
 * Hands a created ConversationId straight to the caller's success callback, untransformed.
 */
package com.galnoto.guoguo.viewmodel

import com.solvimex.im.nim.entity.ConversationId

internal fun onCreateConversationSuccess(
    id: ConversationId,
    success: (ConversationId) -> Unit,
) {
    success(id)
}
