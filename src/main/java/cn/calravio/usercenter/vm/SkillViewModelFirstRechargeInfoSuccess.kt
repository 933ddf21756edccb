/*
 * Delivers the non-null FirstRechargeInfoBean to onSuccess without changing or checking it.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.FirstRechargeInfoBean

internal fun skillViewModelFirstRechargeInfoSuccess(onSuccess: (FirstRechargeInfoBean) -> Unit, bean: FirstRechargeInfoBean) {
    onSuccess.invoke(bean)
}
