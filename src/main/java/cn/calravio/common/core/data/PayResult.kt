/*
 * Reads resultStatus, result and memo from the raw result map. Each one is an empty string when
 * the map or its key is null, and toString shows all three.
 */
package cn.calravio.common.core.data

/**
 * 支付宝支付结果（resultStatus 9000 成功、6001 取消）
 */
class PayResult(rawResult: Map<String, String>?) {
    val resultStatus: String = rawResult?.get("resultStatus").orEmpty()
    val result: String = rawResult?.get("result").orEmpty()
    val memo: String = rawResult?.get("memo").orEmpty()

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
