/*
 * Fetches the bound card list through the view model's rechargeRepository.
 */
package cn.calravio.usercenter.vm

class BindCardListRequest(
    val viewModel:RechargeViewModel
) {
    suspend operator fun invoke() = viewModel.rechargeRepository.bindCardList()
}
