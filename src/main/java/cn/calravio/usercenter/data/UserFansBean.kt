/*
 * Pairs a uid and an optional room ID with a fans relation and user info.
 */
package cn.calravio.usercenter.data

import cn.calravio.common.core.data.UserInfo

data class UserFansBean(
    var uid: String? = "",//uid
    var roomId: String? = null,//房间ID
    var fansRelation: FansRelationBean? = null,//关系实体
    var userInfo: UserInfo? = null//用户信息
)
