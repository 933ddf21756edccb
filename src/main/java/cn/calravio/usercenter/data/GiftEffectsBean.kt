package cn.calravio.usercenter.data

// 单个礼物效果数据class
data class GiftEffectsBean(
    val id: String? = "",
    val category: String? = "",
    val animationUrl: String? = "",
    var giftIcon: String? = "",
    var giftName: String? = ""
)
