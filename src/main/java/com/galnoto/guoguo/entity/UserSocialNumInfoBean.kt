package com.galnoto.guoguo.entity

//解析
data class UserSocialNumInfoBean(
    val follow: Int?=0,
    val fans: Int?=0,
    val room: Int?=0,
    val visitor: VisitCountBean?=null,

)
