/*
 * Asks the testRepository held by the given TestViewModel for first-recharge info and returns that
 * call's ApiResponse directly.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.core.data.FirstRechargeInfoBean
import cn.calravio.common.net.ApiResponse

class FirstRechargeInfoRequest(private val model: TestViewModel) {
    suspend operator fun invoke() : ApiResponse<FirstRechargeInfoBean> {
        return model.testRepository.getFirstRechargeInfo()
    }
}
