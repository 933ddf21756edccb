/*
 * Writes a card-deletion ApiException into the view model's bindCardDelError value.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

class BindCardDelError(
    val viewModel:RechargeViewModel
) {
    suspend operator fun invoke(e: ApiException){
        viewModel.bindCardDelError.value=e
    }
}
