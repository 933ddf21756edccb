/*
 * Calling the instance runs getMyGuildInfo on the view model's rep with the uid fixed at
 * construction.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.MyGuildInfoDTO

internal class MyGuildRequest(
    private val viewModel: MineViewModel,
    private val uid: String
) {

    suspend operator fun invoke(): ApiResponse<MyGuildInfoDTO> = viewModel.rep.getMyGuildInfo(uid)
}
