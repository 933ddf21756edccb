/*
 * Names the fixed analytics events and, in track, logs each one at debug level under the HappyV2
 * tag. The log is a map of the event value plus the params; a param keyed "event" replaces the
 * value, since putAll runs last.
 */
package com.galnoto.guoguo.happyv2

import com.blankj.utilcode.util.LogUtils

object HappyAnalytics {

    private const val UPLOAD_TO_ALI = false

    enum class Event(val value: String) {
        TOP_TAB("top_tab"),
        SUB_TAB("sub_tab"),
        BANNER("banner"),
        HOUR_TOP("hour_top"),
        FEATURE("feature"),
        ROOM("room"),
        MORE("more"),
        REFRESH("refresh"),
        LOAD_MORE("load_more"),
        BOTTOM_RESELECT("bottom_reselect"),
    }

    fun track(event: Event, params: Map<String, String> = emptyMap()) {
        LogUtils.d("HappyV2", hashMapOf("event" to event.value).apply {
            putAll(params)
        }.toString())
    }
}
