/*
 * Callback pair for an Alipay payment: success, or failure with a string code.
 */
package cn.calravio.common.listener

interface OnAliPayListener {
    fun onSuccess()

    /**
     * 支付失败
     */
    fun onFail(code: String)
}
