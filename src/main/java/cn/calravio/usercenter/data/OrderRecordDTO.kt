package cn.calravio.usercenter.data

/**
 * 订单信息
 */
data class OrderRecordDTO(
    val multiOrderInfoAndUserInfo: List<OrderRecordInoBean>? = ArrayList()
)
