/*
 * Runs the diamond-balance fetch through the view model's rep with no arguments, as a callable
 * suspend object.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.DiamondBalanceBean
import cn.calravio.common.net.ApiResponse

class GetDiamondBalanceCall(
    private val viewModel: UserViewModel,
) {
    suspend operator fun invoke(): ApiResponse<DiamondBalanceBean> {
        return viewModel.rep.getDiamondBalance()
    }
}
