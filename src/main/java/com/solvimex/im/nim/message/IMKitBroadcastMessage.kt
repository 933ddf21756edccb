/*
 * Immutable Serializable record of a broadcast's id, time, type and content.
 */
package com.solvimex.im.nim.message

import java.io.Serializable

class IMKitBroadcastMessage(
    val id: Long,
    val time: Long,
    val type: String,
    val content: String) : Serializable
