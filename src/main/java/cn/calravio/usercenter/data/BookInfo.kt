/*
 * Holds two counts as nullable strings, each defaulting to "0".
 */
package cn.calravio.usercenter.data

data class BookInfo(
    val countOwn: String? = "0",
    val countAll: String? = "0",
)
