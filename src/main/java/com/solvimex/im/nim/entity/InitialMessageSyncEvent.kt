/*
 * Reports whether the initial message sync for one account uid succeeded.
 */
package com.solvimex.im.nim.entity

data class InitialMessageSyncEvent(
    val accountUid: String,
    val success: Boolean
)
