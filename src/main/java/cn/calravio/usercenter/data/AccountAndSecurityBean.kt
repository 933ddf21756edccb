/*
 * Carries account binding and security state, with nullable fields that default to empty, null or
 * false; password is a Boolean flag.
 */
package cn.calravio.usercenter.data

data class AccountAndSecurityBean(
    val uid: String? = "",
    val phone: String? = "",
    val wx: WXBean? = null,
    val qq: String? = "",
    val isRealNameAuth: Boolean? = false,
    val password: Boolean? = false,
)
