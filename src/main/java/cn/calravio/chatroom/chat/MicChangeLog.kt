/*
 * Holds one mic change record; time defaults to when the record is created.
 */
package cn.calravio.chatroom.chat

data class MicChangeLog(
    val roomId: String,
    val sendTs: Long,
    val lastMicChangeSendTs: Long,
    val messageId: String,
    val reason: String,
    val time: Long = System.currentTimeMillis()
)
