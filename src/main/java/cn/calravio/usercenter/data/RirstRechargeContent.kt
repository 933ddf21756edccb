/*
 * Image, pop-up and button URLs plus a price, defaulting to empty strings and 0.
 */
package cn.calravio.usercenter.data

data class RirstRechargeContent(
    val imgUrl: String? = "",
    val popUpUrl: String? = "",
    val buttonUrl: String? = "",
    val price: Int? = 0
)
