/*
 * Holds a tweet record; image defaults to null, and only likeNum is var.
 */
package cn.calravio.usercenter.data

data class Tweet(
    val id: String? = "",
    val uid: String? = "",
    val text: String? = "",
    val image: List<String>? = null,
    val createAt: Long? = 0,
    var likeNum: Int? = 0

)
