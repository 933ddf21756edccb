/*
 * Writes a card-list ApiException into the view model's bindCardListError value when invoked.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

class BindCardListError(
    val viewModel:RechargeViewModel
) {
    suspend operator fun invoke(e: ApiException){
        viewModel.bindCardListError.value=e
    }
}
