/*
 * Holds one RTC control event and computes a rough byte estimate once, at construction.
 */
package cn.calravio.chatroom.config

/**
 * 结构化的 RTC 控制链路事件
 */
data class RtcTraceEvent(
    val context: RtcTraceContext,
    val operation: String,
    val timeMs: Long,
    val elapsedMs: Long,
    val fields: Map<String, Any>,
    val sequence: Long = 0
) {
    /**
     * Each field adds 16 plus six per key and value character, so "a" to 1 adds 28.
     */
    val estimatedBytes: Int = 384 + listOf(
        context.uid,
        context.roomId,
        context.source,
        context.page,
        context.form,
        operation
    ).sumOf { it.length * 6 } + fields.entries.sumOf { (key, value) ->
        16 + key.length * 6 + value.toString().length * 6
    }
}
