/*
 * Hands the AccountAndSecurityDTO unchanged to the success callback, calling it exactly once.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.usercenter.data.AccountAndSecurityDTO

internal suspend fun accountInfoSuccess(
    dto: AccountAndSecurityDTO,
    success: (AccountAndSecurityDTO) -> Unit
) {
    success(dto)
}
