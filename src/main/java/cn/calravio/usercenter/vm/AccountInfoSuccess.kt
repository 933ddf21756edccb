/*
 * Hands the AccountAndSecurityDTO unchanged to the success callback, with no processing.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.data.AccountAndSecurityDTO

private fun accountInfoSuccess(success: (AccountAndSecurityDTO) -> Unit, dto: AccountAndSecurityDTO) {
    success(dto)
}
