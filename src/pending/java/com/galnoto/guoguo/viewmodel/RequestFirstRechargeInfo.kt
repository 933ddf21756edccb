/*
 * Requests first-recharge info from testRepository, returning the ApiResponse for callers to
 * unwrap themselves.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.core.data.FirstRechargeEntity
import cn.calravio.common.net.ApiResponse

internal suspend fun TestViewModel.requestFirstRechargeInfo(): ApiResponse<FirstRechargeEntity> =
    testRepository.fetchFirstRechargeInfo()
