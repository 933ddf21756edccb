/*
 * Invoking it returns whatever the view model's repository yields from fetchFirstRechargeInfo.
 */
package com.galnoto.guoguo.viewmodel

internal class FetchFirstRechargeCall(private val model: MainViewModel) {
    suspend operator fun invoke() = model.mainRepository.fetchFirstRechargeInfo()
}
