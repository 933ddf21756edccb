/*
 * Writes fetched bank cards into bindCardList; a null result or null list becomes an empty
 * ArrayList.
 */
package cn.calravio.usercenter.vm

import cn.calravio.entity.ListData
import cn.calravio.usercenter.data.BankBean

class BindCardListSuccess(
    val viewModel:RechargeViewModel
) {
    suspend operator fun invoke(result: ListData<BankBean>?){
        viewModel.bindCardList.value=result?.list ?: ArrayList()
    }
}
