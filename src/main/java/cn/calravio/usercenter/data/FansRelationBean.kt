/*
 * Records one relation: its source, a fans flag and a Long update time.
 */
package cn.calravio.usercenter.data

data class FansRelationBean(
    val from: String? = "",
    //是否关注/粉丝
    var fans: Boolean? = false,
    val updateTime: Long? = 0
)
