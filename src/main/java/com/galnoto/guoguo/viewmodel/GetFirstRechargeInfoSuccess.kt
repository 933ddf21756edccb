/*
 * Hands a FirstRechargeInfoBean from a successful first-recharge request to the wrapped callback,
 * and does nothing more.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.core.data.FirstRechargeInfoBean

internal class GetFirstRechargeInfoSuccess(
    private val success: (FirstRechargeInfoBean) -> Unit
) {
    suspend operator fun invoke(bean: FirstRechargeInfoBean) {
        success(bean)
    }
}
