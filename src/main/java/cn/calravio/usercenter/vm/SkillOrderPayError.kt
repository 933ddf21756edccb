/*
 * Runs skillRepo.orderPay through SkillViewModel's request and routes the result or ApiException
 * to the callbacks, which default to no-ops.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

//订单支付
fun SkillViewModel.orderPay(
    params: HashMap<String, Any?>,
    success: (Any) -> Unit = {},
    error: (ApiException) -> Unit = {}
) {
    request<Any> {
        onBlock = {
            skillRepo.orderPay(params)
        }
        onSuccess = {
            success(it)
        }
        onError = {
            error(it)
        }
    }
}
