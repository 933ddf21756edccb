/*
 * Groups decoration fields, mostly nullable strings that default to empty, plus a nullable isGet
 * flag that defaults to false.
 */
package cn.calravio.usercenter.event

data class UserDecorationEvent(
    val id: String? = "",
    val img: String? = "",
    var animationUrl: String? = "",
    var description: String? = "",
    var expireTime: String? = "",
    var type: String,
    var staus: String? = "",
    var isGet: Boolean? = false,
    var pagetitle: String? = "",
    var text: String? = ""
)
