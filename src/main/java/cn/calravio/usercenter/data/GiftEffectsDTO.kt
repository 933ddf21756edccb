package cn.calravio.usercenter.data

/**
 * 礼物效果相关的数据类
 */
// 顶层响应数据class
data class GiftEffectsDTO(
    val list: List<GiftEffectsBean>?
)
