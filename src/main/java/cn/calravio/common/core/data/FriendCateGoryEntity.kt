/*
 * Wraps a reassignable, nullable list of FriendCateGoryBean entries, which is null until set.
 */
package cn.calravio.common.core.data

data class FriendCateGoryEntity(
    var list: List<FriendCateGoryBean>? = null
)
