/*
 * Suspending callable that returns the AccountAndSecurityDTO response from the MineViewModel's
 * rep, calling getAccountInfo once per invocation.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.AccountAndSecurityDTO

internal class GetAccountInfoRequest(private val model: MineViewModel) {
    suspend operator fun invoke(): ApiResponse<AccountAndSecurityDTO> = model.rep.getAccountInfo()
}
