/*
 * Turns an OrderCountBean callback into a suspend invoke that hands each bean directly to the
 * caller.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.OrderCountBean

class SkillViewModelGetOrderCountOnSuccess(
    private val onSuccess: (OrderCountBean) -> Unit
) {
    suspend operator fun invoke(bean: OrderCountBean) {
        onSuccess.invoke(bean)
    }
}
