/*
 * Timeline entry: elapsed session milliseconds plus the retained event text.
 */
package cn.calravio.chatroom.game

data class QulebanTraceStep(val atMs: Long, val event: String)
