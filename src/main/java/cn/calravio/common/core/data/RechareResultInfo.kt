/*
 * Bundles order id, value, raw value, type, call type and two nullable nested results.
 */
package cn.calravio.common.core.data

data class RechareResultInfo(
    val orderId: String?="",
    val value: String,
    val type: Int?=0,
    val valueRaw: String? = "",
    val callType: String,
    val fuYouRet: FuYouRet?,
    val xyfRet: XyfRet?
)
