package com.galnoto.guoguo.entity

import java.io.Serializable

//解析
data class UserListBean(
    var users:List<UsersBean>?=null,
    var isRank:Boolean=false,
): Serializable
