/*
 * Serializes trace steps, with optional audio counts, into insertion-ordered JSON: an "events"
 * array of {at_ms, event}.
 */
package cn.calravio.chatroom.game

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject

object QulebanChainJson {
    fun encode(steps: List<QulebanTraceStep>, audio: Map<String, Int> = emptyMap()): String =
        JSONObject(true).apply {
            put("events", JSONArray().apply { steps.forEach { step -> add(JSONObject(true).apply { put("at_ms", step.atMs); put("event", step.event) }) } })
            // The audio object is left out entirely when the map is empty.
            if (audio.isNotEmpty()) put("audio", JSONObject(true).apply { audio.forEach { (key, value) -> put(key, value) } })
        }.toJSONString()
}
