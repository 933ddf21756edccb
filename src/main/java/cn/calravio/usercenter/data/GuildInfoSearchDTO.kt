/*
 * Wraps a single optional list of guild entries, null unless supplied.
 */
package cn.calravio.usercenter.data

data class GuildInfoSearchDTO(
    val guildsInfo: List<GuildInfoBean>? = null
)
