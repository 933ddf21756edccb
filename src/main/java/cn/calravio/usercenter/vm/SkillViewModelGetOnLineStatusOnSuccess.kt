/*
 * Turns an OnLineStatusBean callback into a suspend invoke that hands each bean straight to the
 * caller.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.OnLineStatusBean

class SkillViewModelGetOnLineStatusOnSuccess(
    private val onSuccess: (OnLineStatusBean) -> Unit
) {
    suspend operator fun invoke(bean:OnLineStatusBean) {
        onSuccess.invoke(bean)
    }
}
