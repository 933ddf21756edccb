/*
 * Holds fans and follow relation lists plus user info and mike info lists, all mutable and null by
 * default.
 */
package cn.calravio.usercenter.data

import cn.calravio.common.core.data.UserInfo

data class UserFansOrFollowDTO(
    var fansList: List<FansRelationBean>? = null,//用户房间关系列表
    var followList: List<FansRelationBean>? = null,//用户房间关系列表
    var usersInfo: List<UserInfo>? = null,//用户信息
    var mikeInfo: List<MikeInfoBean>? = null //房间信息
)
