/*
 * Carries a single non-null Boolean pass result.
 */
package cn.calravio.usercenter.data

data class CheckFaceBean(
    val pass:Boolean
)
