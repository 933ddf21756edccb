/*
 * Carries a nullable certifyId string, which has no default, so every construction must supply it.
 */
package cn.calravio.usercenter.data

data class AliFaceVerifyBean(
    val certifyId: String?,
)
