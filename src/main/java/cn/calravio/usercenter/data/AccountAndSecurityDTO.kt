/*
 * Wraps one nullable AccountAndSecurityBean as accountInfo, and callers must pass it because it
 * has no default.
 */
package cn.calravio.usercenter.data

data class AccountAndSecurityDTO(
    val accountInfo: AccountAndSecurityBean?,
)
