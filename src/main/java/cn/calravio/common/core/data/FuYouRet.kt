package cn.calravio.common.core.data

/**
 * orderAmt alone is non-nullable and defaults to "0"; every field, amount included, is kept as
 * text.
 */
data class FuYouRet(
    val mchntCd: String? = "",//商户编号
    val backNotifyUrl: String? = "",//回调地址
    val orderDate: String? = "",//商户日期
    val orderAmt: String = "0",//金额
    val orderId: String? = "",//单据号
    val goodsName: String? = "",//商品名
    val goodsDetail: String? = "",//商品详情
    val orderTmStart: String? = "",//订单开始时间
    val orderTmEnd: String? = "",//订单结束时间
    val orderToken: String? = "",//订单token
    val userId: String? = ""//用户id
)
