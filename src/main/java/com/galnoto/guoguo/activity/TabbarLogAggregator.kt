/*
 * Batches tab taps and sends each batch as one TABBAR custom log. Every public entry point runs
 * its work on the main looper, posting there when called from another thread, so the events list
 * and the intervalFlush timer are only touched on one thread. add starts the timer on a batch's
 * first event and flushes at the size cap. flush takes a copy of the list, clears it, cancels the
 * timer and builds the JSON with the trigger name, count, push registration ID and formatted event
 * times.
 */
package com.galnoto.guoguo.activity

import android.os.Handler
import android.os.Looper

/**
 * 底部 Tab 频次记录。
 *
 * 单次点击记录事件，凑满 [MAX_EVENTS] 条、首条事件后经过 [FLUSH_INTERVAL_MS] 或离开时上报；
 * 上报的 TABBAR 日志包含 events（name + time）。
 */
object TabbarLogAggregator {
    private const val FLUSH_INTERVAL_MS = 30_000L
    private const val MAX_EVENTS = 10

    data class TabEvent(val name: String, val timeMs: Long)

    private val handler = Handler(Looper.getMainLooper())

    private val events = ArrayList<TabEvent>(MAX_EVENTS)

    private val intervalFlush = Runnable { flush("interval") }

    fun record(name: String) {
        // The time is read before any post, so a call from a background thread keeps its own tap
        // time rather than the time the main thread runs it.
        val now = System.currentTimeMillis()
        if (Looper.myLooper() == Looper.getMainLooper()) {
            add(name, now)
        } else {
            handler.post { add(name, now) }
        }
    }

    /**
     * 先以 leave 上报已积累的事件，再单独记入 [name] 并立即以 first 上报。
     */
    fun recordFirst(name: String) {
        val now = System.currentTimeMillis()
        // The event is added directly rather than through add, so no timer starts. With three
        // pending events this sends a leave log with count 3, then a first log with count 1.
        val action = {
            flush("leave")
            events.add(TabEvent(name, now))
            flush("first")
        }
        if (Looper.myLooper() == Looper.getMainLooper()) action() else handler.post {
            action()
        }
    }

    fun flushOnLeave() {
        if (Looper.myLooper() == Looper.getMainLooper()) flush("leave") else handler.post {
            flush("leave")
        }
    }

    private fun add(name: String, timeMs: Long) {
        // 首条事件开始计时，到时上报
        if (events.isEmpty()) handler.postDelayed(intervalFlush, FLUSH_INTERVAL_MS)
        events.add(TabEvent(name, timeMs))
        // The tenth event flushes with trigger count, which also cancels the pending 30 s timer.
        if (events.size >= MAX_EVENTS) flush("count")
    }

    private fun flush(trigger: String) {
        // An empty flush does nothing, which makes repeated leave calls harmless.
        if (events.isEmpty()) return
        handler.removeCallbacks(intervalFlush)
        // The copy is formatted and sent, while the live list is already empty for new events.
        val list = events.toList()
        events.clear()
        kotlin.runCatching {
            val sdf = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", java.util.Locale.CHINA)
            val eventsJson = org.json.JSONArray()
            for (e in list) {
                eventsJson.put(org.json.JSONObject().put("name", e.name).put("time", sdf.format(java.util.Date(e.timeMs))))
            }
            val params = org.json.JSONObject().put("count", list.size).put("trigger", trigger)
                .put("registrationID", cn.jpush.android.api.JPushInterface.getRegistrationID(cn.calravio.common.utils.AppUtils.getContext()))
                .put("events", eventsJson)
            cn.calravio.common.log.AliLogService2.addCustomDataLogGson(cn.calravio.common.log.LogCodes.TABBAR, params)
        }
    }
}
