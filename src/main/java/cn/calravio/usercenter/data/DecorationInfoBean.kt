/*
 * Holds one decoration's links, name, status, expiry and flags; every field has a default, so it
 * can be built with no arguments.
 */
package cn.calravio.usercenter.data

data class DecorationInfoBean(
    val serial: String? = "",
    val url: String? = "",
    var imageUrl: String? = "",
    var animationUrl: String? = "",
    var name: String? = "",
    var status: String? = "",
    var description: String? = "",
    var expireTime: String? = "",
    var isGet: Boolean? = false,
    var isSelected:Boolean = false,
    var text:String? = ""
)
