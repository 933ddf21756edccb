/*
 * Records an action string with its update time as a Long, defaulting to an empty string and zero.
 */
package cn.calravio.usercenter.data

data class SensitiveActionContent(val action: String? = "", val updateTime: Long? = 0L)
