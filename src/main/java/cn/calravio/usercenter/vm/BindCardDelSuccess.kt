/*
 * Writes the card-deletion result map into the view model's bindCardDel value.
 */
package cn.calravio.usercenter.vm

class BindCardDelSuccess(
    val viewModel:RechargeViewModel
) {
    suspend operator fun invoke(result:Map<String,Any>){
        viewModel.bindCardDel.value=result
    }
}
