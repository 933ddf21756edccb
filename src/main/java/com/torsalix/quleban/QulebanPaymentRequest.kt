/*
 * Validates a raw payment request against the configured user, room and game id, returning the
 * parsed JSON only if every check in one short-circuiting chain passes, else null. Helpers test
 * bounded printable strings and whole numbers in a range.
 */
package com.torsalix.quleban

import org.json.JSONObject

object QulebanPaymentRequest {
    // A string field of bounded length without control characters.
    private fun text(p: JSONObject, key: String, max: Int, empty: Boolean = false) =
        (p.opt(key) as? String)?.let { v -> (empty || v.isNotEmpty()) && v.length <= max && v.all { c -> c >= ' ' && c != '\u007f' } } == true
    /**
     * A double equal to its long truncation rules out fractions, NaN and infinity; 2.5 fails
     * because 2.0 differs.
     */
    private fun integer(v: Any?, min: Long, max: Long) = v is Number && v.toDouble().isFinite() && v.toDouble() == v.toLong().toDouble() && v.toLong() in min..max

    fun parse(raw: String?, cfg: QulebanConfig, gameId: Int): JSONObject? {
        return try {
            if (raw == null || raw.length > 49152) return null
            // Malformed JSON throws here, and the catch turns that into null.
            val root = JSONObject(raw); val order = root.optJSONObject("order")
            // Each getString or getLong runs only after text or integer has checked that key;
            // orderId must also equal order.order_id.
            val v = text(root, "requestId", 128) && text(root, "orderId", 128) && root.getString("orderId").matches(Regex("^[A-Za-z0-9_.:-]+$")) &&
                text(root, "orderToken", 32768) && order != null && order.opt("order_id") == root.opt("orderId") && text(order, "app_id", 128) &&
                text(order, "uid", 256) && text(order, "mg_id", 32) && text(order, "room_id", 64, true) && text(order, "round_id", 256, true) &&
                text(order, "action", 64) && order.getString("action").matches(Regex("^[A-Za-z0-9_.:-]+$")) && text(order, "action_name", 128) &&
                integer(order.opt("amount"), 1, 2147483647) && integer(order.opt("created_at"), 1, 9007199254740991) && integer(order.opt("expire_at"), 1, 9007199254740991) &&
                order.getLong("expire_at") > order.getLong("created_at") && order.getLong("expire_at") > System.currentTimeMillis() &&
                order.optJSONObject("action_data")?.toString()?.toByteArray()?.size?.let { it <= 8192 } == true && order.opt("uid") == cfg.userId &&
                (order.opt("room_id") == "" || order.opt("room_id") == cfg.roomId) && order.opt("mg_id") == gameId.toString()
            if (v) root else null
        } catch (_: Exception) { null }
    }
}
