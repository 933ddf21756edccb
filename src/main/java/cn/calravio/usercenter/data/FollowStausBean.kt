/*
 * Follow and block flags for a user, both nullable and defaulting to false.
 */
package cn.calravio.usercenter.data

data class FollowStausBean(
    var follow: Boolean? = false,//是否关注
    val block: Boolean? = false//是否拉黑
)
