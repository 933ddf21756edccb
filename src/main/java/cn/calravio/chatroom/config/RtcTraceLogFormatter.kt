/*
 * Turns a batch of RTC trace events into an ordered JSON log record. format takes uid and roomId
 * from the first event and maps each event to a compact object. In that object, redundant or
 * default fields are dropped and codes are swapped for Chinese labels. Reason, stage and role
 * codes go through fixed lookup tables, and unknown codes pass through unchanged.
 */
package cn.calravio.chatroom.config

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class RtcTraceLogFormatter {
    /**
     * SimpleDateFormat is not thread-safe, so concurrent format calls on one instance share this
     * mutable state.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).apply {
        timeZone = TimeZone.getTimeZone("Asia/Shanghai")
    }

    fun format(batch: RtcTraceBatch, reason: String): JSONObject {
        // first() throws NoSuchElementException on an empty batch, so callers must pass at least
        // one event.
        val first = batch.events.first()
        // fastjson's JSONObject(true) keeps keys in insertion order.
        return JSONObject(true).apply {
            put("schema", 2)
            put("uid", first.context.uid)
            put("roomId", first.context.roomId)
            put("timezone", "Asia/Shanghai")
            put("reason", reason.toReasonName())
            put("count", batch.events.size)
            if (batch.droppedTotal > 0) put("dropped_total", batch.droppedTotal)
            put("events", JSONArray().apply { batch.events.forEach { add(it.toJson()) } })
        }
    }

    private fun RtcTraceEvent.toJson(): JSONObject {
        return JSONObject(true).apply {
            put("seq", sequence)
            put("time", dateFormat.format(Date(timeMs)))
            put("source", context.source)
            // Keeps only the text after the last dot, so "a.b.RoomActivity" becomes
            // "RoomActivity".
            if (context.page.isNotBlank()) put("page", context.page.substringAfterLast('.'))
            if (context.form.isNotBlank()) put("entry", context.form)
            put("operation", operation)
            operation.apiName()?.let { put("api", it) }
            val displayFields = JSONObject(true)
            fields.forEach { (key, value) ->
                if (key == "duration_ms" || key == "result") return@forEach
                // These checks skip values that add nothing: a ready engine, a channel equal to
                // the room, an unchanged checked value, and false flags.
                if (key == "engine_ready" && value == true) return@forEach
                if (key == "rtc_channel" && value == context.roomId) return@forEach
                if (key == "checked_before" && value == fields["checked_after"]) return@forEach
                if ((key == "floating_reentry" || key == "stale_channel") && value == false) return@forEach
                // Blank strings are dropped, except that position fields show the no-mic-seat
                // label.
                if (value is String && value.isBlank()) {
                    if (key == "position" || key == "old_position") displayFields.put(key, "无麦位")
                    return@forEach
                }

                val displayValue = when (key) {
                    "stage" -> value.toString().stageName() ?: value
                    "reason" -> if (value is String) value.toReasonName() else value
                    "old_role", "new_role", "target_role" -> value.toRoleName()
                    else -> value
                }
                displayFields.put(key, displayValue)
            }
            when {
                // The raw result was skipped above and is rebuilt here. A nonzero sdk_code wins
                // over engine_ready false because when takes the first matching branch.
                fields.containsKey("sdk_code") && fields["sdk_code"] != 0 -> {
                    displayFields.put("result", "返回非零")
                }
                fields["engine_ready"] == false -> displayFields.put("result", "引擎未就绪")
            }
            if (displayFields.isNotEmpty()) put("details", displayFields)
        }
    }

    private fun String.apiName(): String? = when (this) {
        "leaveChannelForSwitch", "leaveChannelOnDestroy" -> "leaveChannel"
        else -> null
    }

    private fun String.stageName(): String? = when (this) {
        "upper_mic" -> "上麦"
        "lower_mic" -> "下麦"
        "local_mic" -> "客户端开闭麦"
        "start_talking" -> "开始说话"
        "stop_talking" -> "停止说话"
        else -> null
    }

    /**
     * Only Int 1 and 2 match, so a Long 1 stays unchanged.
     */
    private fun Any.toRoleName(): Any = when (this) {
        1 -> "主播（1）"
        2 -> "观众（2）"
        else -> this
    }

    companion object {
        private val reasonNames = mapOf(
            "count" to "达到批量条数",
            "interval" to "定时提交",
            "page_leave" to "离开房间页面",
            "minimize" to "缩小为悬浮球",
            "leave_room" to "退出房间",
            "service_stop" to "停止RTC服务",
            "service_destroy" to "销毁RTC服务",
            "engine_destroy" to "销毁RTC引擎",
            "floating_end" to "悬浮球结束"
        )

        /**
         * The prefix check must run before the broader contains check. "X.FloatWindowService"
         * gives floating_mic_snapshot, and a null form falls through to action.
         */
        fun commandSource(action: String, form: String?): String = when {
            form?.startsWith("FloatWindowService_audio") == true -> "floating_audio"
            form?.contains("FloatWindowService") == true -> "floating_mic_snapshot"
            form?.contains("onMicUpdate") == true -> "background_mic_snapshot"
            else -> action
        }

        private fun String.toReasonName(): String = reasonNames[this] ?: this
    }
}
