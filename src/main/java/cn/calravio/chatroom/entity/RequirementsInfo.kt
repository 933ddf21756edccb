package cn.calravio.chatroom.entity

import java.io.Serializable

/**
 * Every property has a default, so an empty instance can be built; serializing fails if a nested
 * value isn't Serializable.
 */
data class RequirementsInfo(
//  技能
    var name: String?="",//	技能名
    var logo: String?="",//	技能图标
    var category: Int?=0,//	categoryId
    var roomId: String?="",//	邀请房间号
    var sex: List<Int>?=null,//	期望性别
    var zone: List<GameZone>?=null,//	区的范围
    var duan: SkillGameLevel?=null,//	段的范围
    var note: String?="",//	备注
//  返回选择的主播
    var selectingAnchor: SelectingAnchor?=null,
    var confirm: GiftConfirm?=null,
//  返回排队
    var queueNumber: Int=0,
//  返回送神价
    var sendMoney: Int?=0,
    var amount: Int?=0,
): Serializable
