package com.bralazo.chat.data

// 数据类，用于存储大神评分信息
data class MasterRatingInfo(
    val nextEvaluateTime: Long? = 0, // 下次评分时间
    val notice: String? = "", // 提示消息
    val scoreTag: String? = "", // 评分标签
    val score: Int? = 0, // 评分
    val giftsReceivedInSevenDays: Int? = 0, // 近七天收到的礼物数量
    val replyRateInThreeDays: Int? = 0 // 近三天的回复率
)
