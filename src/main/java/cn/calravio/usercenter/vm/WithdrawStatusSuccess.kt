/*
 * Holds a WithdrawStatusInfo callback and, when invoked as a suspend function, passes the given
 * info straight to it.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.WithdrawStatusInfo

internal class WithdrawStatusSuccess(
    private val success: (WithdrawStatusInfo) -> Unit) {
    suspend operator fun invoke(info: WithdrawStatusInfo) = success.invoke(info)
}
