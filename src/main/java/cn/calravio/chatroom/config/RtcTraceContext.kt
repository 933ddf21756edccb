/*
 * Identifies the user, room and origin of a trace; forCallback returns null for a callback about
 * another channel or RTC uid.
 */
package cn.calravio.chatroom.config

data class RtcTraceContext(
    val uid: String,
    val roomId: String,
    val source: String,
    val page: String,
    val form: String = ""
) {
    fun from(source: String): RtcTraceContext = copy(source = source.take(64))

    fun forCallback(channel: String?, rtcUid: Int?): RtcTraceContext? = when {
        channel != null && channel != roomId -> null
        rtcUid != null && rtcUid.toString() != uid -> null
        else -> from("rtc_callback")
    }
}
