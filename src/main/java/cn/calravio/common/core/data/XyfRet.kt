/*
 * Carries the payment parameters of an order response and rebuilds them as a string-keyed map.
 */
package cn.calravio.common.core.data

import com.google.gson.annotations.SerializedName

/**
 * The JSON key package goes into packageX because package is a Kotlin keyword.
 */
data class XyfRet(
    val appid: String,
    val prepayid: String,
    val noncestr: String,
    val timestamp: String,
    val sign: String,
    @SerializedName("package")
    val packageX: String,
    val orderNo: String,
    val partnerid: String
) {
    /**
     * Builds a new read-only map on each call, puts packageX back under the key package, and keeps
     * the listed key order because mapOf preserves insertion order.
     */
    fun payInfo(): Map<String, String> {
        return mapOf(
            "appid" to appid,
            "prepayid" to prepayid,
            "noncestr" to noncestr,
            "timestamp" to timestamp,
            "sign" to sign,
            "package" to packageX,
            "orderNo" to orderNo,
            // The partner id is a fixed value, not the one from the response
            "partnerid" to "YOUR_PARTNER_ID"
        )
    }
}
