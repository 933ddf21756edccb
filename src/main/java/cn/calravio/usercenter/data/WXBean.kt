/*
 * Carries one required, non-null openId string that has no default value.
 */
package cn.calravio.usercenter.data

data class WXBean constructor(
        val openId: String
)
