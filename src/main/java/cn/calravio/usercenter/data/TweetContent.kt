/*
 * Bundles a tweet, its user, a Mike and a mutable like flag.
 */
package cn.calravio.usercenter.data

import cn.calravio.common.core.data.UserInfo

data class TweetContent(
    val tweet: Tweet? = null,
    val user: UserInfo? = null,
    val mike: Mike? = null,
    var isLike: Boolean? = false
)
