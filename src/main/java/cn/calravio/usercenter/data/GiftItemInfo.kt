/*
 * Holds one gift entry: a user's id, name and avatar, the gift's name and images, its count, charm
 * and integral, and a creation time.
 */
package cn.calravio.usercenter.data

import androidx.annotation.Keep

@Keep
data class GiftItemInfo(
    var uid: String? = "",
    val name: String? = "",
    val avatar: String? = "",
    val giftName: String? = "",
    val cover: String? = "",
    val chestCover: String? = "",
    val num: Int? = 0,
    val charm: Int? = 0,
    val integral: Int? = 0,
    val createTime: String? = "",
)
