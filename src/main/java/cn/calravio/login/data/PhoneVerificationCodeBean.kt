/*
 * Carries a single phone verification code string as an immutable data value.
 */
package cn.calravio.login.data

data class PhoneVerificationCodeBean(
    val code: String,
)
