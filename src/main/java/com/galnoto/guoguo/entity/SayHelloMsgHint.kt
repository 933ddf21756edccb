package com.galnoto.guoguo.entity

//新对话提示
data class SayHelloMsgHint(
    var uid: String="",
    var name: String?="",
    var avatar: String?="",
    var showText: String?,
    var buddyShowText:String?=null,//对方侧的showText
    var conversationId: String?,
    var TTL: Int?=5,//生存时间
    var masterUid:String?=null,
    var masterName:String?=null,
    var masterAvatar:String?=null,
)
