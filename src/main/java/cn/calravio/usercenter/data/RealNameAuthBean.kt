/*
 * Real-name verification state; isAuth is required, while IDCard and realName may be null.
 */
package cn.calravio.usercenter.data

data class RealNameAuthBean(
    val isAuth: Boolean,
    val IDCard: String?,
    val realName: String?,

)
