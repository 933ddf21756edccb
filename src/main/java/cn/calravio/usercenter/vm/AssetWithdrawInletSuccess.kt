/*
 * Writes the JSONObject result into assetWithdrawInlet as given, so a null result is stored as
 * null.
 */
package cn.calravio.usercenter.vm

import com.alibaba.fastjson.JSONObject

private suspend fun RechargeViewModel.assetWithdrawInletSuccess(
    it: JSONObject?
) {
    assetWithdrawInlet.value = it
}
