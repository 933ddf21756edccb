/*
 * Hands loaded FirstRechargeInfoBean data directly to the success callback, with no transformation
 * or state change.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.FirstRechargeInfoBean

/**
 * 成功 结果
 */
fun RechargeViewModel.firstRechargeInfoSuccessHandler(
    data: FirstRechargeInfoBean,
    success: (FirstRechargeInfoBean) -> Unit
) {
    success.invoke(data)
}
