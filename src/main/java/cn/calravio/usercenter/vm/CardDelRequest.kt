/*
 * Deletes a bound card by passing the given map to rechargeRepository.bindCardDel.
 */
package cn.calravio.usercenter.vm

class CardDelRequest(
    val viewModel:RechargeViewModel,
    val map:Map<String,Any>
) {
    suspend operator fun invoke() = viewModel.rechargeRepository.bindCardDel(map)
}
