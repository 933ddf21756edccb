/*
 * Holds fans and follow counts as nullable Ints that default to zero.
 */
package cn.calravio.usercenter.data

data class FollowAndFansBean(
    val fans:Int? = 0,
    //关注数
    val follow: Int? = 0
)
