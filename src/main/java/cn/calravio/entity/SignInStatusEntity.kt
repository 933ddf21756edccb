/*
 * Wraps a sign-in status flag, ret, which defaults to false.
 */
package cn.calravio.entity

import androidx.annotation.Keep

@Keep
data class SignInStatusEntity(
    val ret: Boolean? = false
)
