/*
 * Invoking forwards the ExitGuildStatusBean to the success callback stored at construction.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.ExitGuildStatusBean

class LeaveGuildStatusSuccess(private val success: (ExitGuildStatusBean) -> Unit) {
    suspend operator fun invoke(bean: ExitGuildStatusBean) = success(bean)
}
