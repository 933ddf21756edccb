/*
 * Wraps one integer value, which defaults to zero when it is not supplied.
 */
package cn.calravio.usercenter.data

data class WealthLevelBean constructor(
        val value: Int = 0
)
