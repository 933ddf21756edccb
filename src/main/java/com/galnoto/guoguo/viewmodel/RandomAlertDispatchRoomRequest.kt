/*
 * Calling the instance runs randomAlertDispatchRoom on the MineViewModel's rep with no arguments
 * and returns that ApiResponse unchanged.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse
import com.galnoto.guoguo.entity.RandomHomeAlertBean

internal class RandomAlertDispatchRoomRequest(
    private val viewModel: MineViewModel
) {

    suspend operator fun invoke(): ApiResponse<RandomHomeAlertBean> =
        viewModel.rep.randomAlertDispatchRoom()
}
