/*
 * Passes each FirstRechargeInfoBean as received to the success callback supplied when the handler
 * is built.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.core.data.FirstRechargeInfoBean

class FirstRechargeInfoSuccessHandler(private val success: (FirstRechargeInfoBean) -> Unit) {
    suspend operator fun invoke(bean: FirstRechargeInfoBean) {
        success(bean)
    }
}
