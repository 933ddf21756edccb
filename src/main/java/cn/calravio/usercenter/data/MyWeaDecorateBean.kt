/*
 * Holds three nullable strings that default to empty strings rather than null.
 */
package cn.calravio.usercenter.data

data class MyWeaDecorateBean(
    val serial: String?="",
    val imageUrl: String?="",
    val animationUrl: String?="",
)
