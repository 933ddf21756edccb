package cn.calravio.gift.data

/**
 * 礼物列表（/gift/list）。
 */
data class GiftDTO(
    val list: List<GiftBean>? = null,
)
