/*
 * Pairs a gift name and url; both nullable, defaulted when omitted.
 */
package cn.calravio.usercenter.data

data class GiftBean(
    val name:String? = "",
    val url:String? = ""
)
