/*
 * Calling this object hands the ConversationId response unchanged to the success callback given at
 * construction.
 */
package com.galnoto.guoguo.viewmodel

import com.solvimex.im.nim.entity.ConversationId

internal class CreateConversationSuccess(private val success: (ConversationId) -> Unit) {
    suspend operator fun invoke(response: ConversationId) = success.invoke(response)
}
