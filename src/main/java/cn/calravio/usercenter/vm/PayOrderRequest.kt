/*
 * Captures a parameter map and, when invoked, passes it to the view model's
 * rechargeRepository.payOrder, returning that call's result.
 */
package cn.calravio.usercenter.vm

internal class PayOrderRequest(
    private val model: RechargeViewModel,
    private val params: HashMap<String, Any?>) {
    suspend operator fun invoke() = model.rechargeRepository.payOrder(params)

}
