/*
 * Pairs the events delivered together with the running count of dropped events.
 */
package cn.calravio.chatroom.config

data class RtcTraceBatch(
    val events: List<RtcTraceEvent>,
    val droppedTotal: Long
)
