/*
 * Holds a trade union hall's id and name; only id is var.
 */
package cn.calravio.usercenter.data

data class TradeUnionHallBean(
    var id:String? = "",
    val name:String? = ""
)
