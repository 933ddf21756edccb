/*
 * Carries a non-null list of user ids for a last-ping-time lookup.
 */
package com.bralazo.chat.data

data class GetLastTimePingRequest(
    val uidList:List<String>
)
