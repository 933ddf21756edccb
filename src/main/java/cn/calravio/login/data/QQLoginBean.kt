/*
 * Carries a QQ openid and access token pair, and either one may be null.
 */
package cn.calravio.login.data

data class QQLoginBean(
    val openid: String?,
    val access_token: String?,
)
