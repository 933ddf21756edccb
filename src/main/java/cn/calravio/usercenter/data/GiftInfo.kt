package cn.calravio.usercenter.data

/**
 * 礼物拥有数量相关的数据类
 */

// 单个礼物信息class
data class GiftInfo(
    val countAll: String? = "0",
    val countOwn: String? = "0"
)
